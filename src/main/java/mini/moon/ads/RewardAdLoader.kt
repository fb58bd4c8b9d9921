/*
 * Loads rewarded ads per config key using the same ordered waterfall as the other loaders,
 * reporting each early stop as a message through RewardErrorReporter. loadAd checks the config,
 * copies the key's units and refuses keys already cached before starting loadFromUnits, which
 * builds a controller per unit and drops units it cannot serve. The nested LoadCallback stores the
 * result and delivers it when the ad is closed or dismissed.
 */
package mini.moon.ads

import app.config.AdUnitConfig
import app.config.ConfigManager
import ads.admob.AdmobRewardedAd
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.applovin.AppLovinRewardedAd
import ads.callbacks.AdRequestHolder
import ads.callbacks.RewardLoadRunnable
import ads.callbacks.RewardedAdCallback
import ads.api.FragmentAdController
import ads.api.RewardedResult
import app.ads2.FragmentInterstitial
import tasks.RewardErrorReporter
import java.util.concurrent.ConcurrentHashMap

class RewardAdLoader(val context: Context) {

    @JvmField val cache = ConcurrentHashMap<String, FragmentAdController>()
    val loadedAds get() = cache
    val config = ConfigManager.getInstance(context)

    /**
     * Each refusal has its own message, an already-cached key included, rather than running the
     * completion silently.
     */
    fun loadAd(activity: FragmentActivity, configKey: String, doWhenDone: RewardLoadRunnable?) {
        val task = RewardErrorReporter(doWhenDone)

        val adConfig = config.loadConfig()
        if (adConfig == null || !config.isEnabled()) {
            task.reportError("load ad error, Ads does not config")
            return
        }

        val unitMap = adConfig.unitsByKey
        // Copied so units removed during the waterfall leave the config's own list as it is.
        val units = if (configKey.isNotEmpty() && unitMap != null && unitMap.containsKey(configKey)) ArrayList(unitMap[configKey]!!) else null
        if (units == null) {
            task.reportError("load ad error, Ads collection was not found")
            return
        }

        if (units.isEmpty()) {
            task.reportError("load ad error, Ads units is empty")
            return
        }

        if (cache.containsKey(configKey)) {
            task.reportError("load add error, Ads already loaded")
            return
        }

        loadFromUnits(activity, configKey, units, AdRequestHolder(this@RewardAdLoader, configKey, task))
    }

    fun load(activity: FragmentActivity, configKey: String, doWhenDone: RewardLoadRunnable?) = loadAd(activity, configKey, doWhenDone)

    /**
     * loadAd always builds the holder around a RewardErrorReporter, and the cast below relies on
     * that.
     */
    fun loadFromUnits(activity: FragmentActivity, adKey: String, units: ArrayList<AdUnitConfig>, rewardLoadCallback: AdRequestHolder) {
        val unit = units.firstOrNull { it.enabled }
        if (unit == null) {
            (rewardLoadCallback.task as RewardErrorReporter).reportError("Ad was not configured")
            return
        }

        val network = AdNetwork.fromKey(unit.networkKey)
        val disabled = ConfigManager.getInstance(context).loadConfig()?.settings?.disabledNetworks
        val adUnitId = unit.adUnitId
        val ad: FragmentAdController? = when {
            network == AdNetwork.ADMOB && (disabled == null || !disabled.contains(AdNetwork.ADMOB)) -> AdmobRewardedAd(adUnitId)
            network == AdNetwork.APP_LOVIN && (disabled == null || !disabled.contains(AdNetwork.APP_LOVIN)) -> AppLovinRewardedAd(adUnitId)
            network == AdNetwork.STARTIO && (disabled == null || !disabled.contains(AdNetwork.STARTIO)) -> FragmentInterstitial()
            else -> null
        }

        if (ad == null) {
            units.remove(unit)
            loadFromUnits(activity, adKey, units, rewardLoadCallback)
            return
        }

        ad.load(activity, RewardedAdCallback(rewardLoadCallback, activity, adKey, unit, units, this))
    }

    /**
     * ad and result are the same storage. deliver sends onSuccess when a result is set, and
     * otherwise onError with an empty message.
     */
    abstract class LoadCallback {
        var ad: RewardedResult? = null

        fun deliver() {
            val result = ad
            if (result != null) onSuccess(result) else onError("")
        }

        abstract fun onSuccess(result: RewardedResult)
        abstract fun onError(message: String)

        /** The show ended: the reward, if one was given, is delivered. */
        fun onDismissed() = deliver()

        /**
         * Ends in the same deliver as onDismissed.
         */
        fun onAdClosed() = deliver()

        var result: RewardedResult?
            get() = ad
            set(value) { ad = value }
    }
}
