/*
 * Carries the state of one banner-style load attempt, so the provider can either show its view or
 * make AdLoader2 try the next config.
 */
package mini.moon.ads

import ads.api.AdShowListener
import android.content.Context
import android.view.View
import app.config.AdPlacement
import app.config.AdUnitConfig
import ads.view.AdContainerView

class AdFallbackCallback(
    private val container: AdContainerView,
    private val listener: AdShowListener?,
    private val config: AdUnitConfig,
    private val configs: ArrayList<AdUnitConfig>,
    private val loader: AdLoader2,
    private val context: Context,
    private val configKey: String,
    private val reloadAllowed: Boolean,
    private val placement: AdPlacement
) {
    /**
     * This changes the shared list; removing the entry before calling loadAd keeps it from being
     * chosen again.
     */
    fun retryNext() {
        configs.remove(config)
        loader.loadAd(
            context, configKey, configs,
            container, reloadAllowed, placement, listener
        )
    }

    fun showAd(adView: View) {
        container.removeAllViews()
        container.addView(adView)
        listener?.onAdSelected(AdNetwork.fromKey(config.network))
    }
}
