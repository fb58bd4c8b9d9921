/*
 * Wraps a StartAppAd full-screen ad behind FragmentAdController: load creates and requests the ad
 * and reports the outcome through a NativeLoadListener, and show later displays that same stored
 * instance.
 */
package app.ads2

import ads.callbacks.RewardedAdCallback
import androidx.fragment.app.FragmentActivity
import ads.api.FragmentAdController
import ads.api.RewardedResult
import app.display.RewardDisplayListener
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.model.AdPreferences
import mini.moon.ads.AdStateHolder
import mini.moon.ads.RewardLoadCallback

class FragmentInterstitial : FragmentAdController {

    /**
     * Stays null until load runs, so calling show first sends nothing to showAd.
     */
    var ad: StartAppAd? = null

    override fun load(
        context: FragmentActivity?,
        callback: RewardedAdCallback?
    ): FragmentAdController {
        ad = StartAppAd(context)
        // fails fast when the ad configuration is missing
        AdStateHolder.config!!
        ad?.loadAd(
            AdPreferences().setTestMode(false),
            NativeLoadListener(
                callback,
                this
            )
        )
        // Returns itself so the caller can keep this controller and call show after the callback
        // reports a load.
        return this
    }

    override fun show(
        context: FragmentActivity?,
        listener: RewardLoadCallback,
        progressListener: RewardLoadCallback
    ) {
        // The result is set to SUCCESS before showAd is called, whether or not the ad then
        // actually displays.
        progressListener?.result = RewardedResult.SUCCESS
        ad?.showAd(RewardDisplayListener(listener))
    }
}
