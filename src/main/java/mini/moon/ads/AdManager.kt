package mini.moon.ads

import ads.AdErrorHandler
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ads.callbacks.AdsHolder
import app.exit.dialog.ConfirmExitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.BaseActivity2

/**
 * Holds one lazily built loader per ad format. Each loader is created on first use with the
 * Context given here.
 */
class AdManager(context: Context) {

    fun showInterstitial(
        activity: FragmentActivity,
        configKey: String,
    ) {
        getInterstitialManager().loadAd(activity, configKey, null)
    }

    fun loadAndShow(
        activity: FragmentActivity,
        configKey: String,
        showAfterLoad: Boolean,
        callback: Runnable?
    ) {
        getInterstitialManager().showAd(
            activity,
            configKey,
            true,
            showAfterLoad,
            callback
        )
    }

    fun showRewarded(
        activity: FragmentActivity,
        configKey: String
    ) {
        rewardedLazy.value.loadAd(activity, configKey, null)
    }

    private val openAdLazy: Lazy<AppOpenAdLoader> =
        lazy { AppOpenAdLoader(context) }
    private val interstitialLazy: Lazy<InterstitialAdLoader> =
        lazy { InterstitialAdLoader(context) }
    private val rewardedLazy: Lazy<RewardAdLoader> =
        lazy { RewardAdLoader(context) }
    private val nativeLazy: Lazy<NativeAdLoader> =
        lazy { NativeAdLoader(context) }
    private val configLazy: Lazy<NativeAdLoader> =
        lazy { NativeAdLoader(context) }

    fun initAds(activity: Context, configKey: String) {
        // The scope belongs to no lifecycle and nothing here cancels it, so the init task can
        // outlive the caller.
        CoroutineScope(Dispatchers.IO).launch {
            initAdsTask(this@AdManager, activity, configKey)
        }
    }

    fun getInterstitialManager(): InterstitialAdLoader =
        interstitialLazy.value

    fun loadOpenAd(
        errorHandler: AdErrorHandler?,
    ) {
        // Throws NullPointerException if AdsHolder.instance has not been set before this call.
        val holder = AdsHolder.instance!!
        val configManagerLazy = holder.configLazy
        val config = configManagerLazy.value.loadConfig()
        if (config == null || !configManagerLazy.value.getEnabledSync()) {
            errorHandler?.onError(
                NullPointerException("Load open error, open ads does not configured")
            )
            return
        }
        // Only the first enabled placement under "open_app" counts. Later enabled entries are
        // ignored.
        val placement = config.placements?.get("open_app")?.firstOrNull { it.enabled }
        if (placement == null) {
            errorHandler?.onError(
                NullPointerException("Load open error, open ads does not configured")
            )
            return
        }
        // Only "admob" loads an open ad. Any other network reports the same not-configured error.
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

    fun shouldShowAd(adNetwork: AdNetwork, configKey: String): Boolean {
        val pollingAdLoader = configLazy.value
        val configManager = pollingAdLoader.config
        val mConfig = configManager.loadConfig()
        val keyPriorities =
            mConfig?.getNetworksForKey(configKey) ?: emptyList()
        // The position in the key's network list is the priority, with 0 highest. A network
        // missing from the list is never shown.
        val priority = keyPriorities.indexOf(adNetwork)

        if (priority < 0) return false
        val currentConfig = configManager.loadConfig()
        val storage = pollingAdLoader.storage
        // With fallback ads enabled, an ad loaded for any key may be used.
        if (currentConfig?.settings?.fullBackAd == true) {
            // Example: with list [ADMOB, APP_LOVIN] and a request for APP_LOVIN (priority 1), a
            // stored ADMOB or APP_LOVIN ad under any key returns true.
            return storage.entries.any {
                val storedPriority = keyPriorities.indexOf(it.value.type)
                storedPriority >= 0 && storedPriority <= priority
            }
        } else {
            // Without fallback, only the ad stored under this exact key counts.
            val storedAd = storage[configKey] ?: return false
            val storedPriority = keyPriorities.indexOf(storedAd.type)
            return storedPriority >= 0 && storedPriority <= priority
        }

    }

    companion object {
        private var instance: AdManager? = null

        fun showNativeKeyDialog(parent: FragmentManager, nativeKey: String) {
            val fragTag = ConfirmExitDialog::class.java.name
            val fragment = parent.findFragmentByTag(fragTag)

            // A dialog already showing under this tag blocks a second one, so repeated calls open
            // at most one.
            if (fragment != null) return

            val dialog = ConfirmExitDialog()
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
         * No synchronisation here. The first caller's activity becomes the Context that every
         * loader keeps.
         */
        fun getInstance(activity: BaseActivity2): AdManager {
            if (instance == null) {
                instance = AdManager(activity)
            }
            return instance!!
        }
    }
}
