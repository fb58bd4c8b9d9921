/*
 * Handles one native ad unit's result. A loaded ad is cached under the slot's key. An error is
 * logged, and then the next unit is requested with the same slot.
 */
package ads.callbacks

import ads.api.AdLoadCallback2
import ads.api.LoadedAd
import android.content.Context
import android.os.Bundle
import app.config.AdUnitConfig
import network.NetworkUtils
import analytics.AnalyticsBuilder as AnalyticsFactory
import kotlin.Pair as Pair2
import mini.moon.ads.NativeAdLoader

class NativeAdCallback(
    @JvmField val slot: CacheSlot,
    @JvmField val manager: NativeAdLoader,
    @JvmField val configKey: String,
    @JvmField val networkInfo: AdUnitConfig,
    @JvmField val pending: ArrayList<AdUnitConfig>,
    @JvmField val context: Context
) : AdLoadCallback2 {

    /**
     * The ad goes into the cache of the loader held by the slot, not manager's, so the slot must
     * come from CacheSlot's loader-and-key constructor.
     */
    override fun onSuccess(ad: LoadedAd) {
        (slot.cache as NativeAdLoader).cache.put(slot.key as String, ad)
    }

    override fun onError(error: String?) {
        val params = hashMapOf(
            Pair2("ad_format", "Native"),
            Pair2("is_network_connected", NetworkUtils.isConnected(manager.context).toString()),
            Pair2("key", configKey),
            Pair2("network", networkInfo.networkName),
            Pair2("error", error.orEmpty())
        )
        // Connectivity and analytics use manager.context, while the next load below gets the
        // context passed in.
        val firebaseAnalytics = AnalyticsFactory.create(manager.context)
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key as String?, value as String?)
        }
        firebaseAnalytics.tracker().logEvent(bundle, "ad_error")
        pending.remove(networkInfo)
        manager.loadNextUnit(context, configKey, pending, slot)
    }
}
