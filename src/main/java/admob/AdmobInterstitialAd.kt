/*
 * Wraps one AdMob interstitial unit behind the load/show contract. load asks the SDK for an ad,
 * keeps it in interstitialAd and reports success or the SDK's error message. show takes that ad
 * out, wires its full-screen events to the listener and displays it.
 */
package admob

import ads.admob.AdRequestBuilder
import ads.api.AdController
import ads.api.AdEventListener2
import ads.api.AdLoadCallback
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** An AdMob interstitial. Without a loaded ad, show reports a failure so the caller goes on. */
class AdmobInterstitialAd(val adUnitId: String) : AdController {
    private var interstitialAd: InterstitialAd? = null

    override fun load(activity: Activity, callback: AdLoadCallback): AdController {
        InterstitialAd.load(activity, adUnitId, AdRequestBuilder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                callback.onSuccess(this@AdmobInterstitialAd)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing on failure means a later show reports "not loaded" rather than showing
                // an earlier ad.
                interstitialAd = null
                callback.onError(error.message)
            }
        })
        return this
    }

    override fun show(activity: Activity, listener: AdEventListener2) {
        // Returns right after reporting the failure, so nothing is shown and no callback is set.
        val ad = interstitialAd ?: return listener.onFailed("Interstitial was not loaded")
        // An ad shows once.
        interstitialAd = null
        // The callback is attached before show so the listener hears every full-screen event of
        // this display.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onShown()

            override fun onAdDismissedFullScreenContent() = listener.onClosed()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = listener.onFailed(error.message)
        }
        ad.show(activity)
    }
}
