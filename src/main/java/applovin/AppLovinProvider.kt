/*
 * Loads one AppLovin MAX banner per load call and reports the result to the fallback callback. A
 * loaded view goes to showAd. A failed view is destroyed, and then retryNext moves on. Every other
 * listener event does nothing here.
 */
package applovin

import ads.api.AdProvider
import ads.view.AdContainerView
import android.content.Context
import app.config.AdPlacement
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import mini.moon.ads.AdFallbackCallback

/** An AppLovin MAX banner. */
class AppLovinProvider(private val adUnitId: String) : AdProvider {
    override fun load(
        context: Context,
        container: AdContainerView,
        callback: AdFallbackCallback,
        reloadAllowed: Boolean,
        placement: AdPlacement
    ) {
        // Each call builds its own view and listener, so a failure destroys only this attempt's
        // view.
        val adView = MaxAdView(adUnitId, context)
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = callback.showAd(adView)

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // The failed view is destroyed before retryNext, so it is let go before the next
                // provider starts loading.
                adView.destroy()
                callback.retryNext()
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdExpanded(ad: MaxAd) {}

            override fun onAdCollapsed(ad: MaxAd) {}
        })
        adView.loadAd()
    }
}
