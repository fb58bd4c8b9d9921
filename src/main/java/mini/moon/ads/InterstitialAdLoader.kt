/*
 * Loads full-screen ads for a config key and decides whether a show may happen now. loadAd copies
 * the key's unit list and, when nothing is cached for the key, starts loadFromUnits. That method
 * walks the list in order, dropping units whose network has no controller or is disabled, and
 * hands the chosen controller a failure callback that holds the remaining list and this loader.
 * showAd applies the checks in a fixed order (global enable, retry counter against screenInterval,
 * per-unit flag, time since config.timestamp), then shows through a dialog fragment, through a
 * cached controller, or behind a progress dialog while a load runs.
 */
package mini.moon.ads

import app.config.AdUnitConfig
import app.config.ConfigManager
import admob.AdmobInterstitialAd
import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.applovin.AppLovinInterstitialAd
import ads.callbacks.AdLifecycleListener
import ads.callbacks.AdTaskListener
import ads.callbacks.DismissAndLoadRunnable
import ads.callbacks.InterstitialBridge
import ads.callbacks.InterstitialFailureCallback
import ads.api.AdController
import interstitial.MiniInterstitialAdDialogFragment
import handlers.AdLoadCallbacks
import app.ads2.InterstitialAd as StarIO_InterstitialAd
import java.util.concurrent.ConcurrentHashMap

class InterstitialAdLoader(val context: Context) {

    /**
     * Loaded controllers keyed by config key. loadAd skips loading and showAd shows directly for
     * any key present here. Nothing in this class writes to it, so entries can only come from the
     * callback objects that are given this loader.
     */
    @JvmField val cache = ConcurrentHashMap<String, AdController>()
    val config = ConfigManager.getInstance(context)
    var loading = false
    var isShowing = false
    var currentKey: String = ""
    val loadedAds get() = cache
    val backupKey = ""

    /**
     * Runs doWhenDone at once when config is missing or disabled, when the key has no units, or
     * when an ad is already cached. Otherwise the runnable goes into an InterstitialBridge, and it
     * is left to that object.
     */
    fun loadAd(activity: FragmentActivity, configKey: String, doWhenDone: DismissAndLoadRunnable?) {
        val adConfig = config.loadConfig()
        if (adConfig == null || !config.isEnabled()) {
            doWhenDone?.run()
            return
        }
        val unitMap = adConfig.unitsByKey
        // The units are copied so the waterfall can remove failed entries without touching the
        // config's own list. An empty key or an unknown key gives null.
        val units = if (configKey.isNotEmpty() && unitMap != null && unitMap.containsKey(configKey)) ArrayList(unitMap[configKey]!!) else null
        if (units == null || units.isEmpty()) {
            doWhenDone?.run()
            return
        }

        if (!cache.containsKey(configKey)) {
            loadFromUnits(activity, configKey, units, InterstitialBridge(this, configKey, doWhenDone))
        } else {
            doWhenDone?.run()
        }
    }

    fun load(activity: FragmentActivity, configKey: String, doWhenDone: DismissAndLoadRunnable?) = loadAd(activity, configKey, doWhenDone)

    fun loadWaterfall(activity: FragmentActivity, adKey: String, units: ArrayList<AdUnitConfig>, callback: InterstitialBridge) =
        loadFromUnits(activity, adKey, units, callback)

    /** A show that failed: the caller's flow goes on. */
    fun handleShowFailed(activity: FragmentActivity, doWhenDone: Runnable?) {
        doWhenDone?.run()
    }

    /**
     * Takes the first enabled unit; disabled units are skipped but not removed. Example: with
     * units [A disabled, B admob, C applovin] and admob in disabledNetworks, B is picked and gets
     * no controller, so it is removed and the recursion builds an AppLovinInterstitialAd for C.
     * Each recursive call removes one unit, so the chain ends, with onError once no enabled unit
     * is left.
     */
    fun loadFromUnits(activity: FragmentActivity, adKey: String, units: ArrayList<AdUnitConfig>, callback: InterstitialBridge) {
        val unit = units.firstOrNull { it.enabled }
        if (unit == null) {
            callback.onError("load ads error, ad was not configured")
            return
        }

        val network = AdNetwork.fromKey(unit.networkKey)
        // Read fresh on every step. A null list means no network is blocked.
        val disabled = ConfigManager.getInstance(context).loadConfig()?.settings?.disabledNetworks
        val adUnitId = unit.adUnitId

        val ad: AdController? = when {
            network == AdNetwork.ADMOB && (disabled == null || !disabled.contains(AdNetwork.ADMOB)) -> AdmobInterstitialAd(adUnitId)
            network == AdNetwork.STARTIO && (disabled == null || !disabled.contains(AdNetwork.STARTIO)) -> StarIO_InterstitialAd()
            network == AdNetwork.APP_LOVIN && (disabled == null || !disabled.contains(AdNetwork.APP_LOVIN)) -> AppLovinInterstitialAd(adUnitId)
            else -> null
        }

        if (ad == null) {
            units.remove(unit)
            loadFromUnits(activity, adKey, units, callback)
            return
        }

        // The callback receives the unit just tried, the same shrinking list and this loader.
        ad.load(activity, InterstitialFailureCallback(callback, activity, adKey, unit, units, this@InterstitialAdLoader))
    }

    /**
     * Applies the same counter and interval gates as showAd, but reports each refusal through
     * callback.onFailed with a reason.
     */
    fun showBackupAd(activity: FragmentActivity, doWhenDone: Runnable) {
        val callback = AdLoadCallbacks(doWhenDone)

        if (backupKey.isEmpty() || !cache.containsKey(backupKey)) {
            callback.onFailed("No ad loaded")
            return
        }

        val ad= cache[backupKey] ?: run {
            callback.onFailed("No ad loaded")
            return
        }

        val adConfig = config.loadConfig()
        val rateLimit = adConfig?.settings?.screenInterval ?: 3
        val currentCount = config.retryCount

        // Example with screenInterval 3: a retryCount of 1 or 2 is bumped and the show is refused,
        // while 0 or 3 and above pass.
        if (currentCount in 1..<rateLimit) {
            config.bumpRetries()
            callback.onFailed("screenInterval < $rateLimit")
            return
        }

        // intervalSeconds defaults to 30, giving 30000 ms. The show is refused while less time
        // than that has passed since config.timestamp.
        val configInterval = (adConfig?.settings?.intervalSeconds ?: 30) * 1000L
        if (System.currentTimeMillis() - config.timestamp < configInterval) {
            callback.onFailed("interval < ${configInterval / 1000}s")
            return
        }

        ad.show(activity, AdLifecycleListener(callback, this, activity))
    }

    /**
     * Every early return runs doWhenDone, so the caller's flow goes on whether or not an ad
     * appears.
     */
    fun showAd(activity: FragmentActivity, configKey: String, isPreload: Boolean, isShowBackup: Boolean, doWhenDone: Runnable) {
        if (!ConfigManager.getInstance(activity).isEnabled()) {
            doWhenDone.run()
            return
        }

        val adConfig = config.loadConfig()
        // Global check countdown & interval time
        val rateLimit = adConfig?.settings?.screenInterval ?: 3
        val currentCount = config.retryCount

        if (currentCount in 1..<rateLimit) {
            config.bumpRetries() // tang so lan bump len
            doWhenDone.run()
            return
        }

        if (!ConfigManager.getInstance(activity).isUnitEnabled(configKey)) {
            doWhenDone.run()
            return
        }

        val configInterval = (adConfig?.settings?.intervalSeconds ?: 30) * 1000L;
        if (System.currentTimeMillis() - config.timestamp < configInterval) {
            doWhenDone.run();
            return
        }

        // The fragment takes over fully and is always given preload = true, whatever isPreload is.
        // doWhenDone becomes its onComplete.
        if (!isShowBackup && adConfig?.settings?.useFragmentAd == true) {
            val fragmentManager = activity.supportFragmentManager
            MiniInterstitialAdDialogFragment.show(fragmentManager, activity, configKey, preload = true, onComplete = doWhenDone)
            return
        }

        if (!cache.containsKey(configKey)) {
            if (backupKey.isNotEmpty() && cache.containsKey(backupKey)) {
                showBackupAd(activity, doWhenDone);
                return
            }

            // The dialog can't be cancelled, so the user waits until the runnable deals with it.
            // It is skipped for a finishing activity, and that runnable then gets null.
            var progressDialog: ProgressDialog? = null
            if (!activity.isFinishing && !(adConfig?.settings?.useFragmentAd == true)) {
                progressDialog = ProgressDialog(activity)
                progressDialog.setMessage("Loading, maybe ad will be showed")
                progressDialog.setCancelable(false)
                progressDialog.show()
            }
            // loadAd also runs this runnable on its early returns, so the dialog is handed on even
            // when no load starts.
            loadAd(activity, configKey, DismissAndLoadRunnable(progressDialog, activity, this, configKey, isPreload, doWhenDone))

            return
        }

        // The entry can be removed between containsKey and get, so a null still finishes the flow.
        val ad = cache[configKey]
        if (ad == null) {
            doWhenDone.run()
            return
        }

        ad.show(activity, AdTaskListener(this, activity, doWhenDone, configKey, isPreload))
    }
}
