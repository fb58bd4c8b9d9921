/*
 * Records show time and state around an interstitial show, and runs the callback when the ad
 * closes or fails to show.
 */
package ads.callbacks

import ads.api.AdEventListener2
import mini.moon.ads.ActivityAdLoader
import mini.moon.ads.InterstitialAdLoader

class TimedAdListener(
    @JvmField val callbackRunner: Runnable,
    @JvmField val adController: InterstitialAdLoader,
    @JvmField val controller: ActivityAdLoader
) : AdEventListener2 {
    /**
     * The time is written to adController's config and the state to controller's config; on
     * failure neither is touched.
     */
    override fun onClosed() {
        adController.config.lastShowTime = System.currentTimeMillis()
        controller.config.showState = 1
        callbackRunner.run()
    }

    override fun onFailed(error: String?) {
        callbackRunner.run()
    }

    override fun onShown() {
        adController.config.lastShowTime = System.currentTimeMillis()
        controller.config.showState = 1
    }
}
