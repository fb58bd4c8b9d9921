/*
 * Wraps an AppLovin MAX interstitial as an AdController. load builds a fresh MaxInterstitialAd,
 * makes this object its listener and reports the load outcome to the stored AdLoadCallback. show
 * works only after a successful load: it swaps in a per-show listener that forwards display, hide
 * and error events to the caller's AdEventListener2. It then attaches a revenue listener and
 * displays the ad. Both methods share interstitialAd, which is cleared on load failure and once
 * the ad is displayed.
 */
package app.applovin

import ads.api.AdController
import ads.api.AdEventListener2
import ads.api.AdLoadCallback
import ads.tracking.AdLoadCallbacks
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import mini.moon.ads.AdStateHolder

// Requires the ads configuration to be set
private fun logAd(message: String) {
    // Because of the !!, each load, load success and load failure throws NullPointerException
    // while AdStateHolder.config is null.
    AdStateHolder.config!!
}

class AppLovinInterstitialAd(
    val adUnitId: String
) : AdController, MaxAdListener {
    private var interstitialAd: MaxInterstitialAd?=null
    private var loadCallback: AdLoadCallback?=null
    override fun show(activity: Activity, listener: AdEventListener2) {
        // If no ad is held or it is not ready, apply is skipped and the elvis branch calls
        // onDismissed, so the caller proceeds as if the ad had closed.
        interstitialAd?.takeIf { it.isReady }?.apply {
            // This replaces the controller itself as listener, so the class-level onAdLoaded and
            // onAdLoadFailed stop receiving events for this ad.
            setListener(object : MaxAdListener{
                override fun onAdLoaded(ad: MaxAd) {
                    if (ad is MaxInterstitialAd) {
                        interstitialAd = ad
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    listener.onShown()
                    // Dropping the reference after display means a second show without a new load
                    // goes straight to onDismissed.
                    interstitialAd=null
                }

                override fun onAdHidden(ad: MaxAd) {
                    listener.onDismissed()
                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    listener.onError(error.message)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    listener.onError(error.message)
                }

            })
            setRevenueListener(AdLoadCallbacks(activity))
            showAd()
        }?:listener.onDismissed()
    }

    override fun load(activity: Activity, callback: AdLoadCallback): AdController {
        val adUnitId=adUnitId
        logAd("load data $adUnitId")
        loadCallback=callback
        // Every load replaces both the ad and loadCallback, so only the most recent caller is
        // notified.
        interstitialAd=MaxInterstitialAd(adUnitId,activity)
        interstitialAd?.setListener(this)
        interstitialAd?.loadAd()
        return this
    }

    override fun onAdLoaded(ad: MaxAd) {
        logAd("Max ad loaded $adUnitId")
        loadCallback?.onSuccess(this)
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Clearing the ad makes a later show fall through to onDismissed.
        interstitialAd=null
        loadCallback?.onError(error.message)
        logAd("Max ad load fail ${this.adUnitId} ${error.message}")
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

    }
}
