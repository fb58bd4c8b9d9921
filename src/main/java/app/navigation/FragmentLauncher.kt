package app.navigation

import androidx.fragment.app.Fragment
import mini.moon.core.presentation.ui.common.IntentActivity

/** Opens a screen of the fragment's class, with its arguments, in the fragment host activity. */
object FragmentLauncher {
    fun launch(fragment: Fragment) {
        val context = fragment.context ?: return
        fragment.startActivity(IntentActivity.createIntent(context, fragment::class.java, fragment.arguments))
    }
}
