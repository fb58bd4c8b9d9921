/*
 * Loads native ads into a per-key cache and renders them into a NativeAdView. preload and
 * renderAds share pickEnabledUnit and createAdapter; a unit with no adapter is removed and the
 * next one is tried recursively. preload stores results through CacheSlot, while renderAds loads
 * straight into a view. showWithRetry polls the cache every 100 ms through RetryShowTask and binds
 * an ad as soon as one is there. After more than 30 polls it stops waiting and loads straight into
 * the view. bindCachedAd takes the ad out of the cache after rendering and can start a preload to
 * refill it.
 */
package mini.moon.ads

import app.config.AdUnitConfig
import app.config.ConfigManager
import ads.admob.AdmobNativeAd
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.applovin.AppLovinNativeAd
import ads.callbacks.CacheSlot
import ads.callbacks.NativeAdCallback as NativeCacheCallback
import ads.api.LoadedAd
import app.ads2.NativeAdProvider
import java.util.concurrent.ConcurrentHashMap

class NativeAdLoader(val context: Context) {

    val config = ConfigManager.getInstance(context)
    /**
     * bindCachedAd removes an entry after rendering it, so a cached ad is bound through it at most
     * once.
     */
    val cache = ConcurrentHashMap<String, LoadedAd>()
    val storage get() = cache

    /**
     * Returns silently on missing config, a disabled config, an empty or unknown key, or an ad
     * already cached.
     */
    fun preload(context: Context, configKey: String) {
        val conf = config.loadConfig() ?: return
        if (!config.isEnabled()) return
        val units = (if (configKey.isNotEmpty()) conf.unitsByKey?.get(configKey) else null)?.let { ArrayList(it) } ?: return
        if (units.isNotEmpty() && !cache.containsKey(configKey)) {
            loadNextUnit(context, configKey, units, CacheSlot(this, configKey))
        }
    }

    /**
     * With no enabled unit left, this returns without notifying anything, unlike renderAds.
     */
    fun loadNextUnit(context: Context, adKey: String, units: ArrayList<AdUnitConfig>, callback: CacheSlot) {
        val unit = pickEnabledUnit(units) ?: return
        val adapter = createAdapter(unit) ?: run {
            units.remove(unit)
            loadNextUnit(context, adKey, units, callback)
            return
        }
        adapter.load(context, NativeCacheCallback(callback, this, adKey, unit, units, context))
    }

    /**
     * Running out of units hides the view and reports onNoAd to its listener.
     */
    fun renderAds(context: Context, configKey: String, units: ArrayList<AdUnitConfig>, adView: NativeAdView, isPreload: Boolean) {
        val unit = pickEnabledUnit(units)
        if (unit == null) {
            adView.setVisibility(View.GONE)
            adView.showListener?.onNoAd()
            return
        }
        val adapter = createAdapter(unit) ?: run {
            units.remove(unit)
            renderAds(context, configKey, units, adView, isPreload)
            return
        }
        adapter.load(context, NativeAdCallback(adView, unit, isPreload, this, context, configKey, units))
    }

    /**
     * Returns null for an unknown network or a network in disabledNetworks. Callers then remove
     * the unit and move on.
     */
    fun createAdapter(adConfig: AdUnitConfig): LoadedAd? {
        val network = AdNetwork.fromKey(adConfig.networkKey)
        val disabled = ConfigManager.getInstance(context).loadConfig()?.settings?.disabledNetworks
        val adUnitId = adConfig.adUnitId
        return when {
            network == AdNetwork.ADMOB && (disabled == null || !disabled.contains(AdNetwork.ADMOB)) -> AdmobNativeAd(adUnitId)
            network == AdNetwork.STARTIO && (disabled == null || !disabled.contains(AdNetwork.STARTIO)) -> NativeAdProvider()
            network == AdNetwork.APP_LOVIN && (disabled == null || !disabled.contains(AdNetwork.APP_LOVIN)) -> AppLovinNativeAd(adUnitId)
            else -> null
        }
    }

    /**
     * retryCount starts at 0 and grows by one per 100 ms repost. Every path ends by rendering, by
     * reporting onNoAd, or by scheduling another attempt.
     */
    fun showWithRetry(context: Context, configKey: String, isPreload: Boolean, adView: NativeAdView, retryCount: Int) {
        if (!ConfigManager.getInstance(context).isUnitEnabled(configKey)) {
            adView.setVisibility(View.GONE)
            adView.showListener?.onNoAd()
            return
        }

        val conf = ConfigManager.getInstance(context).loadConfig()
        if (conf != null) {
            val confPreloadAfter = conf.settings?.preloadEnabled
            // Walks the key's networks in preference order and uses a cached ad of the first type
            // found, even one loaded under another key. Example: networks [admob, applovin], this
            // key holds applovin and another key holds admob. The admob ad is bound (and its key
            // is preloaded again), this key's applovin ad is destroyed, and this key is preloaded
            // if isPreload.
            if (confPreloadAfter == true && cache.isNotEmpty()) {
                val loadedAd = cache[configKey]
                for (adType in ConfigManager.getInstance(context).loadConfig()?.networksFor(configKey) ?: emptyList()) {
                    if (adType == loadedAd?.getAdType()) {
                        bindCachedAd(context, configKey, isPreload, adView)
                        return
                    }
                    var key: String? = null
                    for ((_key, value) in cache) {
                        if (adType == value.getAdType()) {
                            key = _key
                            break
                        }
                    }
                    // da co cached ad, nen bind theo don
                    if (key != null) {
                        bindCachedAd(context, key, true, adView)
                        cache.remove(configKey)?.destroy()
                        if (isPreload) preload(context, configKey)
                        return
                    }

                }
            }
        }

        if (cache.containsKey(configKey)) {
            bindCachedAd(context, configKey, isPreload, adView)
            return
        }
        // Past 30 retries, about 3 s of polling, it loads directly into the view instead of
        // waiting for the cache.
        if (retryCount > 30) {
            val conf = config.loadConfig()
            if (conf == null || !config.isEnabled()) {
                adView.setVisibility(View.GONE)
                adView.showListener?.onNoAd()
                return
            }
            val units = (if (configKey.isNotEmpty()) conf.unitsByKey?.get(configKey) else null)?.let { ArrayList(it) }
            if (units == null) {
                adView.setVisibility(View.GONE)
                adView.showListener?.onNoAd()
                return
            }
            if (units.isNotEmpty()) {
                adView.setVisibility(View.VISIBLE)
                renderAds(context, configKey, units, adView, isPreload)
            } else {
                adView.setVisibility(View.GONE)
                adView.showListener?.onNoAd()
            }
            return
        }

        // The loading view is added only on the first attempt and only once. bindCachedAd takes it
        // away.
        if (retryCount == 0 && adView.loadingView == null) {
            val inflater = LayoutInflater.from(adView.context)
            val loadingView = inflater.inflate(R.layout.mini_ad_loading_view, adView, false)
            adView.loadingView = loadingView
            adView.addView(loadingView)
        }

        val delayMs = 100L
        val task = RetryShowTask(context, this, configKey, isPreload, adView, retryCount)
        adView.postDelayed(task, delayMs)
    }

    /**
     * If nothing is cached for the key, nothing is rendered, but the preload still starts when
     * isPreload is set.
     */
    fun bindCachedAd(context: Context, configKey: String, isPreload: Boolean, adView: NativeAdView) {
        cache[configKey]?.apply {
            adView.setVisibility(View.VISIBLE)
            adView.removeLoadingView()
            render(adView)
            adView.setAdNetwork(getAdType())
            cache.remove(configKey)
        }
        if (isPreload) {
            preload(context, configKey)
        }
    }

    /**
     * Returns the first enabled unit in list order, or null for an empty list or when every unit
     * is disabled.
     */
    fun pickEnabledUnit(units: ArrayList<AdUnitConfig>): AdUnitConfig? {
        if (units.isEmpty()) return null;
        for (unit in units) {
            if (unit.enabled) return unit
        }
        return null
    }

    /**
     * Schedules the next poll only when the context is not a finishing or destroyed Activity. A
     * non-Activity context always passes. When the check fails, the polling chain stops for good.
     */
    class RetryShowTask(private val context: Context, private val loader: NativeAdLoader, private val configKey: String, private val isPreload: Boolean, private val adView: NativeAdView, private val retryCount: Int) : Runnable {

        override fun run() {
            val activity = context as? Activity
            val allowed = activity == null
                    || (!activity.isFinishing
                    && !activity.isDestroyed)
            if (allowed) {
                loader.showWithRetry(context, configKey, isPreload, adView, retryCount + 1)
            }
        }

    }

}
