package ads.api

import android.content.Context
import mini.moon.ads.AdNetwork
import mini.moon.ads.NativeAdView

/** A native ad of one network: load, then render into a NativeAdView. */
interface LoadedAd {
    /** Starts loading; the callback hears onSuccess(this) or onError. Returns this. */
    fun load(context: Context, callback: AdLoadCallback2): LoadedAd

    /** Fills the view with the loaded ad. */
    fun render(view: NativeAdView)

    fun getAdType(): AdNetwork

    fun destroy()
}
