/*
 * Loads and shows AdMob app-open ads, tracking the current activity through activity lifecycle
 * callbacks and reacting to lifecycle ON_START events. loadAd resolves the enabled AdMob unit ids
 * for a config key and passes them to requestAd, which either reuses a still-valid cached ad or
 * starts AppOpenAd.load with an AppOpenLoadCallback. onStart either reloads for the remembered key
 * or installs a full-screen callback and posts a dispatch runnable after 100 ms.
 */
package mini.moon.ads

import ads.AdDismissListener
import ads.AdErrorHandler
import ads.callbacks.AppOpenFullScreenCallback
import ads.callbacks.AppOpenLoadCallback
import ads.callbacks.AppOpenLoadHandler
import ads.callbacks.DispatchRunnable
import ads.callbacks.InterstitialBridge
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.ValueAdapter
import app.config.ConfigManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager(val application: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    @JvmField var currentActivity: Activity? = null
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Compared against ValueAdapter.currentTimeMillis() in canShowAd; a cached ad older than four
     * hours is not shown.
     */
    var loadTime: Long = 0
    var configKey: String? = null
    var isShowingAd = false
    var pendingCallback: AdDismissListener? = null
    var loadCallback: AppOpenLoadCallback? = null
    // While true (an activity is binding the manager to the process lifecycle), onStart shows nothing.
    private var beforePaused = false

    fun setBeforePausedState(state: Boolean) {
        beforePaused = state
    }
    init {
        // Registering in the constructor starts currentActivity tracking as soon as the manager is
        // built.
        application.registerActivityLifecycleCallbacks(this)
    }
    fun loadAd(
        configKey: String,
        errorHandler: AdErrorHandler?
    ) {
        // Remembered so onStart can reload for the same key later.
        this.configKey = configKey
        val application = application
        val results : List<String> = ConfigManager.getInstance(application).let { manager ->
            manager.loadConfig()?.takeIf {
                // Units are used only if the config is enabled and settings.networks does not
                // contain ADMOB; a null list counts as not containing it. Example: units for the
                // key [admob enabled A, admob disabled B, max C] yield [A].
                manager.isEnabled() && (manager.loadConfig()?.settings?.networks?.contains(AdNetwork.ADMOB) != true)
            }
                ?.takeIf {
                    !it.unitsByKey.isNullOrEmpty()
                }
                ?.unitsByKey
                    ?.takeIf { it.contains(configKey) }
                    ?.get(configKey)
                    ?.filter { it.networkName == AdNetwork.ADMOB.key && it.enabled }
                    ?.map { it.unitId } ?: emptyList<String>()
        }
        // Empty when the config is missing or disabled, has no units, lacks the key or has no
        // enabled AdMob unit.
        if (results.isEmpty()) {
            errorHandler?.onError(NullPointerException("Ad open does not config"))
        }else {
            requestAd(results, InterstitialBridge(errorHandler, this, configKey))
        }
    }
    fun requestAd(
        ids: List<String>,
        callback: InterstitialBridge
    ) {
        if (ids.isEmpty()) {
            callback.onError(NullPointerException("No ads found"))
            return
        }
        // Only the first id is requested here, while the whole list goes to AppOpenLoadHandler; a
        // blank first id ends in an error even if later ids are valid.
        val firsAdId = ids.firstOrNull().takeIf { !it.isNullOrBlank() }
        if (firsAdId != null) {
            val loadHandler = AppOpenLoadHandler(
                callback,
                ids,
                this,
                firsAdId
            )
            // A cached ad that is still showable goes straight to the handler instead of
            // triggering a new load.
            if (canShowAd()) {
                appOpenAd?.let { loadHandler.onAdLoaded(it) }
            }else {
                loadCallback = AppOpenLoadCallback(this, loadHandler)
                val request: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    application,
                    firsAdId,
                    request,
                    loadCallback!!
                )
            }
        } else {
            callback.onError(NullPointerException("No ads found"))
        }
    }

    fun canShowAd(): Boolean {
        // An exception from the AdManager lookup is printed and treated as no interstitial
        // showing.
        val isShowing = try {
            val interstitialShowing = AdManager.getInstance(application).interstitial().isShowing
            AdManager.getInstance(application).rewarded.value
            interstitialShowing
        }catch (e: Exception){
            e.printStackTrace()
            false
        }
        // 4 * 60 * 60 * 1000 is four hours in milliseconds: an ad loaded 3 h 59 min ago passes,
        // one loaded exactly 4 h ago fails.
        return ConfigManager.getInstance(application).isEnabled() &&
                appOpenAd != null &&
                ValueAdapter.currentTimeMillis() - loadTime < 4 * 60 * 60 * 1000 &&
                !isShowing &&
                !isShowingAd
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { currentActivity = activity }

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, even one that was not the current activity.
        currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // When showing is blocked, the manager reloads for the last key with no error handler;
        // before any loadAd call configKey is null and nothing happens.
        if (startupShown || beforePaused || !canShowAd()) {
            configKey?.let {
                loadAd(
                    configKey = it,
                    errorHandler = null
                )
            }
            return
        }
        val application = application
        val configured = ConfigManager.getInstance(application)
        val currentConfig = configured.loadConfig()
        // Showing is skipped when app-open is enabled, no dismiss listener is pending and the
        // retry count lies in 1 until maxRetries; with maxRetries null the range is 1 until 3, so
        // counts 1 and 2 skip.
        val shouldDismissConfig = currentConfig?.settings?.run {
            appOpenEnabled && pendingCallback == null && configured.retryCount in 1 until (maxRetries ?: 3)
        } ?: false
        if (shouldDismissConfig) {
            return
        }
        val fullScreenCallback = AppOpenFullScreenCallback(configured, this)
        appOpenAd?.fullScreenContentCallback = fullScreenCallback
        // The dispatch runs on the main looper 100 ms later, with argument 0.
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(this, 0),
            100
        )
    }

    companion object{
        @SuppressLint("StaticFieldLeak")
        var instance: AppOpenManager? = null

        /**
         * While true, onStart only reloads and never shows.
         */
        var startupShown: Boolean = false
    }
}
