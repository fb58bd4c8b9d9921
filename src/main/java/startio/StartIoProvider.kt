/*
 * Loads one Start.io banner per load call and reports how it ends to the fallback callback: a
 * received banner view goes to showAd, and a failure goes to retryNext.
 */
package startio

import ads.api.AdProvider
import ads.view.AdContainerView
import android.content.Context
import android.view.View
import app.config.AdPlacement
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import mini.moon.ads.AdFallbackCallback

/** A Start.io banner. */
class StartIoProvider : AdProvider {
    override fun load(
        context: Context,
        container: AdContainerView,
        callback: AdFallbackCallback,
        reloadAllowed: Boolean,
        placement: AdPlacement
    ) {
        Banner(context, object : BannerListener {
            override fun onReceiveAd(banner: View) = callback.showAd(banner)

            override fun onFailedToReceiveAd(banner: View) = callback.retryNext()

            // Impressions and clicks are ignored, so only receipt and failure reach the callback.
            override fun onImpression(banner: View) {}

            override fun onClick(banner: View) {}
        }).loadAd()
    }
}
