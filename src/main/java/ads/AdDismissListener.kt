package ads

import adevents.AdEventListener2
import android.app.Activity
import mini.moon.ads.AdManager
import mini.moon.ads.AppOpenManager
import runtime.AdRuntime

class AdDismissListener(
    private val context: Activity,
    private val onComplete: ResumeOnRunTask
) : AdEventListener2 {
    override fun onDismiss() {}

    /**
     * AdRuntime.current or AppOpenManager.instance being null throws before onComplete runs. The
     * pending callback is cleared before resuming.
     */
    override fun onClose() {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        // Fails fast when the ad singletons are missing
        AdManager.instance!!
        AdRuntime.current!!
        AppOpenManager.instance!!.pendingCallback = null
        onComplete.run()
    }

    /**
     * A failed ad resumes the same way as a closed one.
     */
    override fun onAdFailed(message: String?) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        // Fails fast when the ad singletons are missing
        AdManager.instance!!
        AdRuntime.current!!
        AppOpenManager.instance!!.pendingCallback = null
        onComplete.run()
    }
}
