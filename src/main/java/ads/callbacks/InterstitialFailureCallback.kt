/*
 * Handles one network's result in an interstitial waterfall that has no timeout or completion
 * guard. A loaded ad, possibly null, goes straight to the bridge to be shown. An error is logged
 * with the config key, and the remaining units are tried.
 */
package ads.callbacks

import ads.api.AdController
import ads.api.AdLoadCallback
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsBuilder
import app.config.AdUnitConfig
import network.NetworkUtils
import kotlin.Pair as Pair2
import mini.moon.ads.InterstitialAdLoader

class InterstitialFailureCallback(
    @JvmField val bridge: InterstitialBridge,
    @JvmField val activity: FragmentActivity,
    @JvmField val configKey: String,
    @JvmField val networkInfo: AdUnitConfig,
    @JvmField val pending: ArrayList<AdUnitConfig>,
    @JvmField val controller: InterstitialAdLoader
) : AdLoadCallback {
    override fun onSuccess(view: AdController?) {
        bridge.show(view)
    }

    override fun onError(error: String?) {
        val params = hashMapOf(
            Pair2("ad_format", "Interstitial"),
            Pair2("is_network_connected", NetworkUtils.isConnected(activity).toString()),
            Pair2("key", configKey),
            Pair2("network", networkInfo.networkName),
            Pair2("error", error.orEmpty())
        )
        val analytics = AnalyticsBuilder(activity).build()
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key as String?, value as String?)
        }
        analytics.tracker().logEvent(bundle, "ad_error")
        // Each failure removes one unit from the shared pending list, and the same bridge carries
        // over to the next attempt.
        pending.remove(networkInfo)
        controller.loadWaterfall(activity, configKey, pending, bridge)
    }
}
