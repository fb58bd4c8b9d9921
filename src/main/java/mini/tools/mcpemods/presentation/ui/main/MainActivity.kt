/*
 * Main screen activity whose content area is a new HomeFragment, supplied through BaseActivity2's
 * createContentFragment hook.
 */
package mini.tools.mcpemods.presentation.ui.main

import androidx.fragment.app.Fragment
import app.recommended.HomeFragment
import app.ui2.AppViewModel
import app.ui2.BaseActivity2

class MainActivity : BaseActivity2<AppViewModel>() {

    override fun createContentFragment(): Fragment {
        return HomeFragment()
    }
}
