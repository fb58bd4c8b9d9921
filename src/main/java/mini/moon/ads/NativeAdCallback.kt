/*
 * Handles the result of one native ad load. On success the ad is rendered into the NativeAdView;
 * on failure an ad_error event is logged and NativeAdLoader is asked to render from the remaining
 * configs.
 */
package mini.moon.ads

import ads.api.AdLoadCallback2
import ads.api.LoadedAd
import analytics.AnalyticsBuilder as AnalyticsProvider
import android.content.Context
import android.os.Bundle
import app.config.AdUnitConfig
import network.NetworkUtils

class NativeAdCallback(
    private val adView: NativeAdView,
    private val adConfig: AdUnitConfig,
    private val requested: Boolean,
    private val adManager: NativeAdLoader,
    private val context: Context,
    private val configKey: String,
    private val adConfigs: ArrayList<AdUnitConfig>
) : AdLoadCallback2 {

    override fun onSuccess(view: LoadedAd) {
        // Removes the previous ad view and the loading placeholder, so at most one loaded ad is attached.
        val currentView = adView.currentView
        if (currentView != null) {
            adView.removeView(currentView)
            adView.currentView = null
        }
        adView.removeLoadingView()
        view.render(adView)
        adView.setAdNetwork(AdNetwork.fromKey(adConfig.network))
        // When requested is set, each ad shown here starts a preload for the same key.
        if (requested) adManager.preload(context, configKey)
    }

    override fun onError(message: String?) {
        val map = hashMapOf(
            Pair("ad_format", "Native"),
            Pair("is_network_connected",
                NetworkUtils.isConnected(context).toString()),
            Pair("key", configKey),
            Pair("network", adConfig.network),
            Pair("error", message ?: "")
        )

        val analytics = AnalyticsProvider.get(context)
        val bundle = Bundle()
        // Every value goes into the Bundle as a string, including the connectivity flag and an
        // empty string for a null message.
        for ((key, value) in map) {
            bundle.putString(key, value)
        }
        analytics.tracker().logEvent(bundle, "ad_error")

        // Dropping the failed entry from the shared list before renderAds makes each failure move
        // on to the next config.
        adConfigs.remove(adConfig)
        adManager.renderAds(context, configKey, adConfigs, adView, requested)
    }
}
