/*
 * Describes what a screen exposes to its hosts. The default members work only when the implementer
 * is a Fragment or LifecycleOwner, and they return null otherwise. The root view, navigator,
 * refresh and release must be supplied by each screen.
 */
package app.ui.base

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as D_2
import androidx.lifecycle.LifecycleOwner as x_2

interface ScreenHost<V : BaseViewModel> {
    fun getRootView(): View?
    val screenFragmentManager: D_2?
        get() = (this as? Fragment)?.parentFragmentManager
    val activity2: Activity?
        get() = (this as? Fragment)?.activity
    fun getNavigator(): Any?
    val lifecycleOwner: x_2?
        get() = this as? x_2
    fun refresh()
    fun release()
}
