/*
 * Handles one rewarded unit's result in a waterfall. A loaded ad is cached under the holder's key,
 * and any waiting RewardLoadRunnable is run. An error is logged, the unit is removed from pending,
 * and the remaining units are tried with the same holder.
 */
package ads.callbacks

import ads.api.FragmentAdController as RewardedAd
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsBuilder
import app.config.AdUnitConfig
import network.NetworkUtils
import tasks.RewardErrorReporter as ValueRef
import kotlin.Pair as Pair2
import mini.moon.ads.RewardAdLoader
import java.util.ArrayList

class RewardedAdCallback(
    @JvmField val slot: AdRequestHolder,
    @JvmField val activity: FragmentActivity,
    @JvmField val configKey: String,
    @JvmField val networkInfo: AdUnitConfig,
    @JvmField val pending: ArrayList<AdUnitConfig>,
    @JvmField val controller: RewardAdLoader
) {
    fun onAdLoaded(ad: RewardedAd) {
        (slot.cache as RewardAdLoader).cache.put(slot.key as String, ad)
        // The runnable is the value held by the holder's task; when that value is null nothing is
        // run, but the ad stays cached.
        val runnable = (slot.task as ValueRef).value as RewardLoadRunnable?
        runnable?.run()
    }

    fun reportError(error: String?) {
        val params = hashMapOf(
            Pair2("ad_format", "Rewarded"),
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
        pending.remove(networkInfo)
        controller.loadFromUnits(activity, configKey, pending, slot)
    }
}
