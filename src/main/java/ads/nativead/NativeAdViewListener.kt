package ads.nativead

import ads.api.NativeViewCallback
import ads.view.AdContainerView
import android.view.View

/** Lets the slot style the network's native layout once it is inflated. */
class NativeAdViewListener(private val container: AdContainerView) : NativeViewCallback {
    override fun onInflated(view: View) {
        container.onViewInflated(view)
    }
}
