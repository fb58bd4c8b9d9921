/*
 * Passes interstitial show events on to a callback and keeps the interstitial loader's state in
 * step with them. When an ad shows, it is removed from loadedAds and a new load starts for the
 * same key. On close or failure the showing flag is cleared. Each event casts target to
 * AdLoadCallbacks and controller to InterstitialAdLoader.
 */
package ads.callbacks

import ads.api.AdEventListener2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore as e0_2
import handlers.AdLoadCallbacks
import androidx.fragment.app.FragmentActivity as ActivityHost
import kotlin.jvm.internal.ClassReference
import mini.moon.ads.InterstitialAdLoader

class AdLifecycleListener private constructor(
    @JvmField val target: Any,
    @JvmField val controller: Any,
    @JvmField val host: ActivityHost
) : AdEventListener2 {

    // The owner argument is accepted but not stored.
    constructor(target: ClassReference, controller: () -> Any?, owner: e0_2, host: ActivityHost) :
        this(target as Any, controller as Any, host)

    constructor(target: AdLoadCallbacks, controller: InterstitialAdLoader, host: FragmentActivity) :
        this(target as Any, controller as Any, host as ActivityHost)

    override fun onShown() {
        val loader = controller as InterstitialAdLoader
        loader.isShowing = true
        // The shown ad leaves loadedAds before the reload below starts for the same key with no
        // callback.
        loader.loadedAds.remove(loader.currentKey)
        loader.config.lastShowTime = System.currentTimeMillis()
        loader.config.showState = 1
        loader.load(host as FragmentActivity, loader.currentKey, null)
    }

    override fun onClosed() {
        (target as AdLoadCallbacks).onClosed()
        val loader = controller as InterstitialAdLoader
        loader.isShowing = false
        loader.config.lastShowTime = System.currentTimeMillis()
        loader.config.showState = 1
    }

    /**
     * A failure notifies the callback and clears the flag, but the show time and state stay as
     * they were.
     */
    override fun onFailed(error: String?) {
        (target as AdLoadCallbacks).onFailed(error)
        (controller as InterstitialAdLoader).isShowing = false
    }
}
