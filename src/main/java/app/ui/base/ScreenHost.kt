package app.ui.base

import android.app.Activity
import android.view.View
import androidx.fragment.app.D_2
import androidx.lifecycle.x_2
import subscription.SubscriptionViewModel

interface ScreenHost<V : BaseViewModel> {
    val rootView: View
    /**
     * These may be null, so callers must check before using them.
     */
    val fragmentManager: D_2?
    val activity2: Activity?
    val navigator: SubscriptionViewModel
    val lifecycleOwner: x_2?
    fun refresh()
    fun release()
}
