package ads.callbacks

import app.config.ConfigManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mini.moon.ads.AppOpenManager

/**
 * Full-screen events of the app-open ad. Shown: the manager is marked as showing. Dismissed: the
 * ad is used up, the waiting splash (pendingCallback) goes on, and a new ad is loaded for next
 * time. Failed to show: the waiting splash goes on.
 */
class AppOpenFullScreenCallback(
    private val config: ConfigManager,
    private val manager: AppOpenManager
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.pendingCallback?.onClosed()
        manager.configKey?.let { manager.loadAd(it, null) }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.pendingCallback?.onFailed(error.message)
    }
}
