package ads.api

import android.view.View

/** Hears the network's native layout once it is inflated into a NativeAdView. */
interface NativeViewCallback {
    fun onInflated(view: View)
}
