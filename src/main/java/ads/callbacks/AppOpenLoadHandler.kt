package ads.callbacks

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import mini.moon.ads.AppOpenManager

/**
 * Handles the app-open load for one of [ids]. A loaded ad is kept on the manager; while the splash
 * waits for it (pendingCallback set) it is shown at once. A failed id moves on to the next one;
 * after the last one the bridge reports the error.
 */
class AppOpenLoadHandler(
    private val bridge: InterstitialBridge,
    private val ids: List<String>,
    private val manager: AppOpenManager,
    private val adId: String
) {
    fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.loadTime = System.currentTimeMillis()
        manager.loadCallback = null
        if (manager.pendingCallback != null) {
            val activity = manager.currentActivity
            if (activity == null) {
                bridge.onError(RuntimeException("No activity to show the open ad"))
                return
            }
            ad.fullScreenContentCallback = AppOpenFullScreenCallback(
                app.config.ConfigManager.getInstance(manager.application), manager
            )
            ad.show(activity)
        }
    }

    fun onAdFailedToLoad(error: LoadAdError) {
        val next = ids.indexOf(adId) + 1
        val nextId = ids.getOrNull(next)
        if (nextId.isNullOrBlank()) {
            bridge.onError(RuntimeException(error.message))
            return
        }
        val handler = AppOpenLoadHandler(bridge, ids, manager, nextId)
        manager.loadCallback = AppOpenLoadCallback(manager, handler)
        AppOpenAd.load(manager.application, nextId, AdRequest.Builder().build(), manager.loadCallback!!)
    }
}
