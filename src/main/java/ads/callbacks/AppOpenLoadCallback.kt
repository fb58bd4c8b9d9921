package ads.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import mini.moon.ads.AppOpenManager

/** AdMob's load callback for the app-open ad; hands the result to the handler. */
class AppOpenLoadCallback(
    private val manager: AppOpenManager,
    private val handler: AppOpenLoadHandler
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        handler.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.loadCallback = null
        handler.onAdFailedToLoad(error)
    }
}
