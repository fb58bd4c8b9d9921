package ads.callbacks

import ads.AdErrorHandler
import ads.api.AdController
import mini.moon.ads.AppOpenManager
import mini.moon.ads.InterstitialAdLoader

/**
 * Ends an ad load. For an interstitial (first constructor) a loaded ad is cached under the key and
 * the caller's doWhenDone runs on success and on error alike. For the app-open ad (second
 * constructor) only errors are reported, to the error handler.
 */
class InterstitialBridge private constructor(
    private val loader: InterstitialAdLoader?,
    private val key: String,
    private val doWhenDone: Runnable?,
    private val errorHandler: AdErrorHandler?,
    private val manager: AppOpenManager?
) {
    constructor(loader: InterstitialAdLoader, key: String, doWhenDone: DismissAndLoadRunnable?) :
        this(loader, key, doWhenDone, null, null)

    constructor(errorHandler: AdErrorHandler?, manager: AppOpenManager, key: String) :
        this(null, key, null, errorHandler, manager)

    fun show(ad: AdController?) {
        if (loader != null && ad != null) loader.cache[key] = ad
        doWhenDone?.run()
    }

    fun onError(error: String?) {
        doWhenDone?.run()
        errorHandler?.onError(RuntimeException(error))
    }

    fun onError(error: RuntimeException) {
        doWhenDone?.run()
        errorHandler?.onError(error)
    }
}
