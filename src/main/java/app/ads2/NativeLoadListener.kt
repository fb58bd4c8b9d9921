/*
 * Passes the SDK's load events on to a RewardedAdCallback: the owning FragmentInterstitial on
 * success, and the ad's error message, or an empty string, on failure.
 */
package app.ads2

import ads.callbacks.RewardedAdCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class NativeLoadListener(
    val callback: RewardedAdCallback?,
    val owner: FragmentInterstitial
) : AdEventListener {
    override fun onReceiveAd(ad: Ad) {
        callback?.onAdLoaded(owner)
    }

    override fun onFailedToReceiveAd(ad: Ad?) {
        callback?.reportError(ad?.errorMessage ?: "")
    }
}
