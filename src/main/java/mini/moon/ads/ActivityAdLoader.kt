/*
 * Loads a full-screen ad for an Activity by walking a caller-supplied list of ad unit configs in
 * order. It builds a network-specific ad for the first enabled entry whose network is not disabled
 * in settings. Entries it cannot use are removed from that same list before the method recurses,
 * so the caller's list shrinks as it goes. Each load starts a main-thread timeout and gives the
 * load callback the list, this loader and the timeout, which is what the callback needs to
 * continue the walk.
 */
package mini.moon.ads

import actions.CompletionAction
import admob.AdmobInterstitialAd as AdmobController
import ads.ResumeOnRunTask
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.applovin.AppLovinInterstitialAd
import ads.callbacks.InterstitialAdCallback
import ads.callbacks.MediationRunnable
import app.config.AdUnitConfig
import app.config.ConfigManager
import app.ads2.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean

class ActivityAdLoader(private val context: Context) {

    val adConfig = ConfigManager.getInstance(context)
    val config get() = adConfig

    fun loadAdWithTimeout(
        activity: Activity,
        adConfigs: ArrayList<AdUnitConfig>,
        interstitialAdManager: InterstitialAdLoader,
        callback: ResumeOnRunTask,
        success: CompletionAction
    ) {
        // Disabled entries are skipped but stay in the list; an empty list, or one with no enabled
        // entry, gives null.
        val nextConfig = adConfigs
            .takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.enabled }

        // With nothing left to try, callback runs before success and nothing is loaded.
        if (nextConfig == null) {
            callback.run()
            success.run()
            return
        }

        val network = AdNetwork.fromKey(nextConfig.network)
        val disabledNetworks =
            ConfigManager.getInstance(context).loadConfig()
                ?.settings?.disabledNetworks

        val adResult = if (network == AdNetwork.ADMOB
            && (disabledNetworks == null ||
                    !disabledNetworks.contains(AdNetwork.ADMOB))
        ) {
            // Throws NullPointerException if AdStateHolder.config has not been set by the time an
            // AdMob entry is reached.
            AdStateHolder.config!!
            AdmobController(
                nextConfig.unitId
            )
        } else if (network == AdNetwork.STARTIO
            && (disabledNetworks == null ||
                    !disabledNetworks.contains(AdNetwork.STARTIO))
        ) {
            InterstitialAd()
        } else if (network == AdNetwork.APP_LOVIN
            && (disabledNetworks == null ||
                    !disabledNetworks.contains(AdNetwork.APP_LOVIN))
        ) {
            AppLovinInterstitialAd(nextConfig.unitId)
        } else null

        // An unknown or disabled network drops this entry from the caller's list and retries with
        // the next one; each pass removes one entry, so the recursion ends.
        if (adResult == null) {
            adConfigs.remove(nextConfig)
            loadAdWithTimeout(
                activity,
                adConfigs,
                interstitialAdManager,
                callback,
                success
            )
            return
        }

        // The same AtomicBoolean and handler go to both the timeout runnable and the load
        // callback, and the callback also receives the runnable itself.
        val done = AtomicBoolean(false)
        val timeoutCallback = MediationRunnable(
            done,
            success,
            callback,
            activity,
            nextConfig,
            0
        )
        val handler = Handler(Looper.getMainLooper())
        // The value is in seconds and defaults to 10 when missing; the Long literal makes 10 *
        // 1000L = 10000 ms with no Int overflow.
        val timeoutSec = adConfig.loadConfig()
            ?.settings?.timeoutSeconds ?: 10
        handler
            .postDelayed(timeoutCallback, timeoutSec * 1000L)

        adResult.load(
            activity,
            InterstitialAdCallback(
                done,
                handler,
                timeoutCallback,
                success,
                this@ActivityAdLoader,
                activity,
                interstitialAdManager,
                callback,
                nextConfig,
                adConfigs
            )
        )
    }
}
