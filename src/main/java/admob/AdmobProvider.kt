/*
 * Loads one AdMob banner per load call and hands it to the fallback callback. Each call builds a
 * fresh AdView for the unit, sets the standard banner size and a listener, then starts the
 * request. container, reloadAllowed and placement are not read here.
 */
package admob

import ads.admob.AdRequestBuilder
import ads.api.AdProvider
import ads.view.AdContainerView
import android.content.Context
import app.config.AdPlacement
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import mini.moon.ads.AdFallbackCallback

/** An AdMob banner. */
class AdmobProvider(private val adUnitId: String) : AdProvider {
    override fun load(
        context: Context,
        container: AdContainerView,
        callback: AdFallbackCallback,
        reloadAllowed: Boolean,
        placement: AdPlacement
    ) {
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        adView.adSize = AdSize.BANNER
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() = callback.showAd(adView)

            override fun onAdFailedToLoad(error: LoadAdError) {
                // The failed view is destroyed before the callback moves on to the next provider,
                // since it will never be shown.
                adView.destroy()
                callback.retryNext()
            }
        }
        adView.loadAd(AdRequestBuilder().build())
    }
}
