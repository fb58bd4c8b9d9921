package ads

import ads.api.AdEventListener2
import ads.callbacks.AdsHolder as AdRuntime
import android.app.Activity
import mini.moon.ads.AdManager
import mini.moon.ads.AppOpenManager

class AdDismissListener(
    private val context: Activity,
    private val onComplete: Runnable
) : AdEventListener2 {
    override fun onShown() {}

    /**
     * AdRuntime.instance or AppOpenManager.instance being null throws before onComplete runs. The
     * pending callback is cleared before resuming.
     */
    override fun onClosed() {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        // Fails fast when the ad singletons are missing
        AdManager.instance!!
        AdRuntime.instance!!
        AppOpenManager.instance!!.pendingCallback = null
        onComplete.run()
    }

    /**
     * A failed ad resumes the same way as a closed one.
     */
    override fun onFailed(message: String?) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        // Fails fast when the ad singletons are missing
        AdManager.instance!!
        AdRuntime.instance!!
        AppOpenManager.instance!!.pendingCallback = null
        onComplete.run()
    }
}
