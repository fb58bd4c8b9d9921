/*
 * Loads a StartAppAd interstitial for an Activity and later shows it, turning the SDK's load and
 * display callbacks into AdLoadCallback and AdEventListener2 events. load has to run first,
 * because show only works with the instance stored in ad.
 */
package app.ads2

import android.app.Activity
import ads.api.AdController
import ads.api.AdEventListener2
import ads.api.AdLoadCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.adsbase.model.AdPreferences
import mini.moon.ads.AdStateHolder

class InterstitialAd : AdController {

    var ad: StartAppAd? = null
    override fun load(
        activity: Activity,
        callback: AdLoadCallback
    ): AdController {
        ad = StartAppAd(activity)
        // fails fast when the ad configuration is missing
        AdStateHolder.config!!
        ad?.loadAd(
            AdPreferences().setTestMode(false),
            object : AdEventListener {
                override fun onReceiveAd(ad: Ad) {
                    callback?.onSuccess(this@InterstitialAd)
                }

                override fun onFailedToReceiveAd(ad: Ad?) {
                    // A failure with no ad or no message is reported as an empty string.
                    callback?.onError(ad?.errorMessage ?: "")
                }
            }
        )
        return this
    }

    override fun show(
        activity: Activity,
        listener: AdEventListener2
    ) {
        // When load never ran or the ad is not ready yet, the listener gets onDismissed at once
        // instead of waiting on the SDK.
        if (ad?.isReady == true) {
            ad?.showAd(object : AdDisplayListener {
                override fun adHidden(ad: Ad?) {
                    listener?.onDismissed()
                }

                override fun adDisplayed(ad: Ad?) {
                    listener?.onShown()
                }

                // Clicks are ignored, and no listener event is sent for them.
                override fun adClicked(ad: Ad?) {
                }

                override fun adNotDisplayed(ad: Ad?) {
                    // A failed display is reported the same way as a closed ad, so callers get no
                    // separate error signal.
                    listener?.onDismissed()
                }
            })
        } else {
            listener?.onDismissed()
        }
    }

}
