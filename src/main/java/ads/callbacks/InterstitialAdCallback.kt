/*
 * Handles one network's result in a timed interstitial waterfall. The shared completed flag lets
 * only the first success or error go on, and that one removes the timeout task from the handler.
 * On success completionAction runs before the ad is shown with a TimedAdListener. On error the
 * failed network leaves pending and the loader tries the remaining ones with the same actions.
 */
package ads.callbacks

import ads.api.AdController
import ads.api.AdLoadCallback
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import analytics.AnalyticsBuilder
import app.config.AdUnitConfig
import network.NetworkUtils
import actions.CompletionAction
import kotlin.Pair as Pair2
import mini.moon.ads.ActivityAdLoader
import mini.moon.ads.InterstitialAdLoader
import java.util.concurrent.atomic.AtomicBoolean

class InterstitialAdCallback(
    @JvmField val completed: AtomicBoolean,
    @JvmField val handler: Handler,
    @JvmField val timeoutTask: MediationRunnable,
    @JvmField val completionAction: CompletionAction,
    @JvmField val controller: ActivityAdLoader,
    @JvmField val activity: Activity,
    @JvmField val adController: InterstitialAdLoader,
    @JvmField val closeAction: Runnable,
    @JvmField val networkInfo: AdUnitConfig,
    @JvmField val pending: ArrayList<AdUnitConfig>
) : AdLoadCallback {
    override fun onSuccess(view: AdController?) {
        if (!completed.compareAndSet(false, true)) return
        handler.removeCallbacks(timeoutTask)
        completionAction.run()
        view?.show(activity, TimedAdListener(closeAction, adController, controller))
    }

    override fun onError(error: String?) {
        // The error event is logged before the completed check, so it is recorded even when the
        // attempt was already completed; the key is always full_splash.
        val params = hashMapOf(
            Pair2("ad_format", "Interstitial"),
            Pair2("is_network_connected", NetworkUtils.isConnected(activity).toString()),
            Pair2("key", "full_splash"),
            Pair2("network", networkInfo.networkName),
            Pair2("error", error.orEmpty())
        )
        val analytics = AnalyticsBuilder(activity).build()
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key as String?, value as String?)
        }
        analytics.tracker().logEvent(bundle, "ad_error")
        // Only the first outcome (loaded or failed) is handled; later ones are ignored.
        if (!completed.compareAndSet(false, true)) return
        handler.removeCallbacks(timeoutTask)
        // For example, with pending [A, B] and A failing, the retry gets [B]; the list is changed
        // in place.
        pending.remove(networkInfo)
        controller.loadAdWithTimeout(activity, pending, adController, closeAction, completionAction)
    }
}
