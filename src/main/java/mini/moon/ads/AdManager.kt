/*
 * Gives the app one entry point per ad format, backed by lazily created loaders that all share the
 * application Context. Interstitial, rewarded, native and banner requests go to the matching
 * loader, many of them through alias methods that forward to the same call. The companion and
 * Factory keep a single shared instance, and prepare also creates the AdsHolder and AppOpenManager
 * singletons that loadOpenAd depends on. shouldShowAd compares a requested network with the ads
 * the native loader has stored.
 */
package mini.moon.ads

import ads.AdErrorHandler
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ads.callbacks.AdsHolder
import android.app.Application
import app.exit.dialog.ConfirmExitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one lazily built loader per ad format. Each loader is created on first use with the
 * application Context of the one given here, so the shared instance holds no Activity.
 */
class AdManager(activity: Context) {

    private val context: Context = activity.applicationContext

    fun showInterstitial(
        activity: FragmentActivity,
        configKey: String,
    ) {
        // Passes null as the last argument; loadAndShow below goes through showAd instead.
        getInterstitialManager().loadAd(activity, configKey, null)
    }

    fun loadAndShow(
        activity: FragmentActivity,
        configKey: String,
        showAfterLoad: Boolean,
        callback: Runnable?
    ) {
        // A null callback becomes a no-op Runnable, so showAd never receives null; the third
        // argument is always true here.
        getInterstitialManager().showAd(
            activity,
            configKey,
            true,
            showAfterLoad,
            callback ?: Runnable {}
        )
    }

    fun showRewarded(
        activity: FragmentActivity,
        configKey: String
    ) {
        rewardedLazy.value.loadAd(activity, configKey, null)
    }

    val openAdLazy: Lazy<ActivityAdLoader> =
        lazy { ActivityAdLoader(context) }
    private val interstitialLazy: Lazy<InterstitialAdLoader> =
        lazy { InterstitialAdLoader(context) }
    val rewardedLazy: Lazy<RewardAdLoader> =
        lazy { RewardAdLoader(context) }
    private val nativeLazy: Lazy<NativeAdLoader> =
        lazy { NativeAdLoader(context) }
    /**
     * nativeAdLoader returns this same Lazy, so both names share one NativeAdLoader.
     */
    val configLazy: Lazy<NativeAdLoader> =
        lazy { NativeAdLoader(context) }
    val nativeAdLoader: Lazy<NativeAdLoader> get() = configLazy
    val bannerAdLoader: Lazy<AdLoader2> = lazy { AdLoader2(context) }

    fun initAds(activity: Context, configKey: String) {
        // The job runs on the IO dispatcher in a new scope that is not tied to any lifecycle, and
        // the call returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            initAdsTask(this@AdManager, activity, configKey)
        }
    }

    fun getInterstitialManager(): InterstitialAdLoader =
        interstitialLazy.value

    /**
     * The explicit JVM name keeps this property's getter from clashing with the
     * getInterstitialManager() function.
     */
    @get:JvmName("interstitialManagerValue")
    val interstitialManager: InterstitialAdLoader get() = getInterstitialManager()

    fun interstitial(): InterstitialAdLoader = getInterstitialManager()

    val rewarded: Lazy<RewardAdLoader> get() = rewardedLazy

    fun showInterstitial(activity: FragmentActivity, configKey: String, showAfterLoad: Boolean, callback: Runnable?) =
        loadAndShow(activity, configKey, showAfterLoad, callback)

    fun showFullAd(activity: FragmentActivity, configKey: String, showAfterLoad: Boolean, callback: Runnable?) =
        loadAndShow(activity, configKey, showAfterLoad, callback)

    fun loadInterstitial(activity: FragmentActivity, configKey: String) = showInterstitial(activity, configKey)

    fun preloadFullAd(activity: FragmentActivity, configKey: String) = showInterstitial(activity, configKey)

    fun loadNative(context: Context, configKey: String) = initAds(context, configKey)

    fun preloadNativeAd(context: Context, configKey: String) = initAds(context, configKey)

    fun loadReward(activity: FragmentActivity, configKey: String) = showRewarded(activity, configKey)

    fun showNativeKeyDialog(parent: FragmentManager, nativeKey: String?) = Companion.showNativeKeyDialog(parent, nativeKey)

    fun loadOpenAd(
        errorHandler: AdErrorHandler?,
    ) {
        // Throws NullPointerException unless AdsHolder.instance was set, for example by prepare;
        // the open-ad loader used here belongs to AdsHolder, not to this class's openAdLazy.
        val holder = AdsHolder.instance!!
        val configManagerLazy = holder.configLazy
        val config = configManagerLazy.value.loadConfig()
        if (config == null || !configManagerLazy.value.getEnabledSync()) {
            errorHandler?.onError(
                NullPointerException("Load open error, open ads does not configured")
            )
            return
        }
        // Only the first enabled entry under the fixed key open_app is considered, and only the
        // network value admob leads to a load; every other path reports the same error.
        val placement = config.placements?.get("open_app")?.firstOrNull { it.enabled }
        if (placement == null) {
            errorHandler?.onError(
                NullPointerException("Load open error, open ads does not configured")
            )
            return
        }
        when (placement.network) {
            "admob" -> {
                holder.openAdLazy.value
                    .loadAd("open_app", errorHandler)
            }
            else -> {
                errorHandler?.onError(NullPointerException("Load open error, open ads does not configured"))
            }
        }
    }

    fun shouldShowAd(adNetwork: AdNetwork?, configKey: String): Boolean {
        val pollingAdLoader = configLazy.value
        val configManager = pollingAdLoader.config
        val mConfig = configManager.loadConfig()
        val keyPriorities =
            mConfig?.getNetworksForKey(configKey) ?: emptyList()
        // The position in the key's network list serves as the rank; -1 means the network is not
        // listed for the key.
        val priority = keyPriorities.indexOf(adNetwork)

        if (priority < 0) return false
        val currentConfig = configManager.loadConfig()
        val storage = pollingAdLoader.storage
        // With fallback ads enabled, an ad loaded for any key may be used.
        if (currentConfig?.settings?.fullBackAd == true) {
            // Example: networks [ADMOB, APP_LOVIN] and adNetwork APP_LOVIN give priority 1, so a
            // stored ADMOB ad (index 0) makes this true; with adNetwork ADMOB, a stored APP_LOVIN
            // ad (index 1) would not.
            return storage.entries.any {
                val storedPriority = keyPriorities.indexOf(it.value.getAdType())
                storedPriority >= 0 && storedPriority <= priority
            }
        } else {
            // Otherwise only the ad stored under this key counts, and a stored type that is not in
            // the list gives false.
            val storedAd = storage[configKey] ?: return false
            val storedPriority = keyPriorities.indexOf(storedAd.getAdType())
            return storedPriority >= 0 && storedPriority <= priority
        }

    }

    companion object {
        @JvmStatic
        var instance: AdManager? = null

        /** The shared AdManager; see [Factory.getInstance]. */
        @JvmStatic
        fun getInstance(context: Context): AdManager = Factory.getInstance(context)

        /**
         * Makes sure the app-wide ad singletons exist (AdsHolder, AppOpenManager) and returns the
         * AdManager.
         */
        @JvmStatic
        fun prepare(context: Context): AdManager {
            // Throws ClassCastException if applicationContext is not an Application; each
            // singleton is created only while its instance is still null.
            val app = context.applicationContext as Application
            if (AppOpenManager.instance == null) AppOpenManager.instance = AppOpenManager(app)
            if (AdsHolder.instance == null) AdsHolder.instance = AdsHolder(app)
            return getInstance(context)
        }

        fun showNativeKeyDialog(parent: FragmentManager, nativeKey: String?) {
            val fragTag = ConfirmExitDialog::class.java.name
            val fragment = parent.findFragmentByTag(fragTag)

            // An existing fragment with this tag means the dialog is already shown, so no second
            // copy is added.
            if (fragment != null) return

            val dialog = ConfirmExitDialog()
            // The key may be null and is stored under arg_native_key for the dialog to read.
            val bundle = bundleOf(
                Pair(
                    "arg_native_key",
                    nativeKey
                )
            )
            dialog.arguments = bundle
            dialog.show(parent, fragTag)
        }

    }

    object Factory {
        /**
         * No synchronisation here. The application Context of the first caller becomes the
         * Context that every loader keeps.
         */
        fun getInstance(activity: Context): AdManager {
            if (instance == null) {
                instance = AdManager(activity)
            }
            return instance!!
        }
    }
}
