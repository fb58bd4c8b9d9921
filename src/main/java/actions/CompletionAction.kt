package actions

import android.app.Activity

/**
 * Runs just before the splash interstitial shows, or when its load times out. Kind 1 is the
 * splash's; the code gives it nothing to do beyond marking the moment.
 */
class CompletionAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val activity: Activity
) : Runnable {
    override fun run() {}
}
