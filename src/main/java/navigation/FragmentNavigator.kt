package navigation

import androidx.fragment.app.FragmentManager

/** Opens screens as fragments in the given fragment manager. */
class FragmentNavigator(val fragmentManager: FragmentManager)
