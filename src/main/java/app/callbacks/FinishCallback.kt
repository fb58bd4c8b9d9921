package app.callbacks

import app.ui2.Navigable

/**
 * Runs after an ad, picked by [kind]; 1: close the screen with its exit animation (the back ad was
 * shown, so finish's ad routing is skipped).
 */
class FinishCallback(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as Navigable).finishWithAnimation()
            else -> throw IllegalArgumentException("FinishCallback kind $kind")
        }
    }
}
