/*
 * Tracks one interstitial show for a given key and updates the loader's showing flag, show time
 * and state.
 */
package ads.callbacks

import ads.api.AdEventListener2
import androidx.fragment.app.FragmentActivity
import mini.moon.ads.InterstitialAdLoader

class AdTaskListener(
    @JvmField val controller: InterstitialAdLoader,
    @JvmField val activity: FragmentActivity,
    @JvmField val onDone: Runnable?,
    @JvmField val key: String,
    @JvmField val showAfterLoad: Boolean
) : AdEventListener2 {
    override fun onShown() {
        controller.isShowing = true
        controller.loadedAds.remove(key)
        controller.config.lastShowTime = System.currentTimeMillis()
        controller.config.showState = 1
        // The next ad for the key is loaded right after the show only when showAfterLoad is true.
        if (showAfterLoad) {
            controller.load(activity, key, null)
        }
    }

    override fun onClosed() {
        controller.config.lastShowTime = System.currentTimeMillis()
        controller.config.showState = 1
        controller.isShowing = false
        onDone?.run()
    }

    override fun onFailed(error: String?) {
        controller.isShowing = false
        // On failure, onDone is not run here; it goes to the loader's failure handler together
        // with the activity.
        controller.handleShowFailed(activity, onDone)
    }
}
