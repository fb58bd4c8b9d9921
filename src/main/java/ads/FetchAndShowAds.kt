/*
 * Runs the splash startup as a suspend sequence and reports each phase to a FlowCollector: fetch
 * config, request UMP consent, detect the test-lab flag and initialize ads, then reset ad caches.
 * A premium account finishes at that point; any other account loads and shows a splash ad and
 * finishes when that flow calls back. Each phase is stored in a shared Ref by emitValue before it
 * is emitted, so runWithProgress and the delayed ad runnable read the current step from there.
 * Every ConfigManager and AdManager lookup stores the returned instance as the singleton when none
 * is set yet.
 */
package ads

import actions.CompletionAction
import analytics.AnalyticsBuilder
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseApplication
import app.config.ConfigManager
import app.consent.ConsentUpdateFailureListener
import app.consent.ConsentUpdateSuccessListener
import app.consent.GdprConsent
import app.recommended.StartupRouter
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ads.callbacks.AdsHolder as AppHolder
import interstitial.MiniInterstitialAdDialogFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import mini.moon.ads.AdManager
import mini.moon.ads.AdStateHolder
import mini.moon.ads.initializeAds
import mini.moon.ads.AppOpenManager
import mini.moon.ads.InterstitialAdLoader as InterstitialAdManager
import mini.moon.ads.ActivityAdLoader as OpenAdLoader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * onComplete is the startup router run when startup ends. skipBanner set to true bypasses the
 * banner_core delay, so the splash ad runnable runs at once on the UI thread.
 */
class FetchAndShowAds(
    private val activity: Activity,
    private val onComplete: StartupRouter,
    private val skipBanner: Boolean
) {
    suspend fun run(collector: FlowCollector<AdStep>) {
        val stateHolder = Ref.ObjectRef<AdStep>()
        // Seeding with Idle(0) means the holder has a value before the first emit.
        stateHolder.element = AdStep.Idle(0)

        // This manager is reused below for cache resets and initAds.
        val adManager = AdManager.getInstance(activity).also {
            if (AdManager.instance == null) {
                AdManager.instance = it
            }
        }

        // Each phase is emitted first and then stateHolder.element is passed to runWithProgress,
        // so that call receives the step just emitted.
        emitValue(stateHolder, collector, AdStep.Checking(0))
        AdUtils.runWithProgress(collector, stateHolder.element) {
            ConfigManager.getInstance(activity).also {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = it
                }
            }.fetchConfig(activity)
        }

        emitValue(stateHolder, collector, AdStep.Wait(15))
        // Consent phase: the continuation resumes on the GDPR-disabled path, through the
        // listeners, or immediately when ads can already be requested.
        AdUtils.runWithProgress(collector, stateHolder.element) {
            suspendCancellableCoroutine { continuation ->
                if (GdprConsent.isGdprDisabled()) {
                    if (activity != null) {
                        AnalyticsBuilder(activity)
                            .build()
                            .analytics
                            .logEvent(Bundle(), "on_gdpr_disabled")
                    }
                    continuation.resume(Unit)
                } else {
                    // Requires AdStateHolder.config to be set; the !! throws NullPointerException
                    // otherwise.
                    AdStateHolder.config!!
                    val consentRequestParameters = ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build()

                    // The same flag goes to both listeners and is tested below with getAndSet. A
                    // cancellable continuation resumed twice throws IllegalStateException, so the
                    // immediate resume happens only if the flag was still false.
                    val resumed = AtomicBoolean(false) // guard against double-resume

                    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                    consentInformation.requestConsentInfoUpdate(
                        activity,
                        consentRequestParameters,
                        ConsentUpdateSuccessListener(activity, resumed, continuation),
                        ConsentUpdateFailureListener(activity, resumed, continuation)
                    )

                    // When stored consent already allows ads, the phase ends without waiting for
                    // the update callback.
                    if (consentInformation.canRequestAds() && !resumed.getAndSet(true)) {
                        continuation.resume(Unit)
                    }
                }
            }
        }

        // Falls back to 5 when the config or settings are missing, giving TimedWait(5000).
        val splashDelay = ConfigManager.getInstance(activity).also {
            if (ConfigManager.instance == null) {
                ConfigManager.instance = it
            }
        }.loadConfig()?.settings?.splashDelay ?: 5

        emitValue(
            stateHolder, collector, AdStep
                .TimedWait(splashDelay * 1000L)
        )

        AdUtils.runWithProgress(collector, stateHolder.element) {
            val application = activity.application

            // A null or blank testLabKey falls back to the default key name.
            val keyName =
                ConfigManager.getInstance(activity).also {
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = it
                    }
                }.loadConfig()?.settings?.testLabKey
                    .takeIf { !it.isNullOrBlank() }
                    ?: "firebase.test.lab"
            // Settings.System.getString returns null when the key is absent, and null fails the
            // check below.
            val testLabValue = Settings.System.getString(
                activity.contentResolver, keyName
            )
            // Only the exact string "true" sets testLab on the loaded config and logs the event.
            if (testLabValue == "true") {
                ConfigManager.getInstance(activity).also {
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = it
                    }
                }.loadConfig()?.run {
                    testLab = true
                }

                AnalyticsBuilder(activity)
                    .build()
                    .analytics
                    .logEvent(Bundle(), "is_running_in_test_lab")
            }

            // Skipped entirely when AdStateHolder.config is null. coroutineScope returns only
            // after every coroutine started inside it completes, so this phase lasts until that
            // work is done.
            AdStateHolder.config?.let {
                coroutineScope {
                    initializeAds(it, activity, application)
                }
            }
        }

        // Empties the interstitial cache and zeroes its timestamp and retryCount, then clears the
        // rewarded and config caches.
        adManager.interstitialManager.cache.clear()
        adManager.interstitialManager.config.apply {
            timestamp = 0
            retryCount = 0
        }
        adManager.rewardedLazy.value.cache.clear()
        adManager.configLazy.value.cache.clear()

        // Mode 0 is MODE_PRIVATE; a missing preference counts as a non-premium account.
        val isPremiumAccount = activity
            .getSharedPreferences("AppBillingHelper", 0)
            .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)

        // Premium path: turns config off, routes onward and emits Done, then returns before any
        // splash ad work and before the final Done at the end.
        if (isPremiumAccount) {
            ConfigManager.getInstance(activity).also {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = it
                }
            }.configEnabled = false

            onComplete.run()

            emitValue(stateHolder, collector, AdStep.Done())
            return
        } else {
            // Pause(60) holds the bar at 70 while initAds and the keep-list check run.
            emitValue(stateHolder, collector, AdStep.Pause(60))
            adManager.initAds(activity, "native_core")

            ConfigManager.getInstance(activity).also {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = it
                }
            }.run {
                if (isEnabled) {
                    // BaseApplication.instance!! throws if unset. Each kept key that isUnitEnabled
                    // reports as off logs one ad_configuration_error event carrying that key.
                    BaseApplication.instance!!.getKeepList().forEach {
                        if (!isUnitEnabled(it)) {
                            val params = mapOf("key" to it)
                            AnalyticsBuilder(activity)
                                .build()
                                .analytics
                                .logEvent(
                                    Bundle().also {
                                        params.forEach { (key, value) ->
                                            it.putString(
                                                key,
                                                value
                                            )
                                        }
                                    },
                                    "ad_configuration_error"
                                )
                        }
                    }
                }
            }

            // timeoutSeconds is converted to milliseconds, for example 8 gives Timeout(8000); the
            // default is 10,000 ms.
            emitValue(
                stateHolder, collector, AdStep
                    .Timeout(
                        ConfigManager.getInstance(activity).also {
                            if (ConfigManager.instance == null) {
                                ConfigManager.instance = it
                            }
                        }.loadConfig()?.settings?.timeoutSeconds?.toLong()?.times(
                            1000
                        )
                            ?: 10_000
                    )
            )

            AdUtils.runWithProgress(collector, stateHolder.element) {
                // The phase ends only when finishedRunnable runs, which routes onward and then
                // resumes this continuation.
                suspendCancellableCoroutine { continuation ->
                    val finishedRunnable = Runnable {
                        onComplete.run()
                        continuation.resume(Unit)
                    }

                    // Runs on the main thread, either posted through a main-looper Handler or
                    // through runOnUiThread, which the lifecycle observer registration below
                    // requires. It reads the holder when it runs, which is the Timeout step
                    // emitted above.
                    val runnable = Runnable {
                        val step = stateHolder.element as? AdStep.Timeout
                        step?.apply { kind = AdStep.Timeout.Kind.INTERSTITIAL }

                        // The full-splash branch shows an interstitial-style ad; the other branch
                        // relies on the app-open ad and its dismiss or error callbacks.
                        if (AdUtils.hasFullSplash(
                                activity
                            )
                        ) {
                            val adManager =
                                AdManager.getInstance(
                                    activity
                                ).also {
                                    if (AdManager.instance == null) {
                                        AdManager.instance = it
                                    }
                                }

                            // Observe the process lifecycle with the app-open manager
                            AppHolder.instance!!
                            // Throws if either holder instance is unset.
                            val appOpenManager =
                                AppOpenManager.instance!!
                            ProcessLifecycleOwner.get().lifecycle.addObserver(
                                appOpenManager
                            )

                            val openAdManager: OpenAdLoader =
                                adManager.openAdLazy.value
                            val interstitialAdManager: InterstitialAdManager =
                                adManager.interstitialManager

                            val openConfig =
                                openAdManager.adConfig.loadConfig()
                            // Takes the "full_splash" placement list only when the open-ad config
                            // is loaded and enabled; otherwise the list is null.
                            val placementList =
                                if (openConfig != null && openAdManager.adConfig.isEnabled)
                                    openConfig.placements?.let { placements ->
                                        if (placements.containsKey("full_splash"))
                                            placements["full_splash"]!! as List<app.config.AdUnitConfig>
                                        else null
                                    }
                                else null

                            when {
                                // No placements means nothing to show, so startup finishes
                                // directly.
                                placementList.isNullOrEmpty() -> {
                                    finishedRunnable?.run()
                                }

                                else -> {
                                    // Check config for template preference
                                    val settings = openConfig?.settings
                                    // The template dialog is used only for a FragmentActivity
                                    // whose fullSplashEnabled is exactly true; a null settings
                                    // object falls through to the loader.
                                    val useTemplateAd =
                                        activity is FragmentActivity
                                                && settings?.fullSplashEnabled == true

                                    when (useTemplateAd) {
                                        true -> {
                                            val fragmentManager =
                                                (activity as FragmentActivity).supportFragmentManager

                                            // The dialog receives finishedRunnable as its
                                            // completion, so dismissal resumes the phase.
                                            MiniInterstitialAdDialogFragment
                                                .show(
                                                    fragmentManager,
                                                    activity as LifecycleOwner,
                                                    "full_splash",
                                                    false,
                                                    finishedRunnable
                                                )
                                        }

                                        else -> {
                                            // Passes a copy of the placement list together with
                                            // the interstitial manager and finishedRunnable as the
                                            // completion.
                                            openAdManager.loadAdWithTimeout(
                                                activity,
                                                ArrayList(placementList),
                                                interstitialAdManager,
                                                finishedRunnable,
                                                CompletionAction(
                                                    1,
                                                    null,
                                                    activity
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // Runs after the when in all three cases, with no error callback.
                            adManager.loadOpenAd(null)
                        } else {
                            val adManager = AdManager.getInstance(
                                activity
                            ).also {
                                if (AdManager.instance == null) {
                                    AdManager.instance = it
                                }
                            }

                            // Both the dismiss listener set as the pending callback and the error
                            // handler wrap finishedRunnable, so either outcome can end the phase.
                            val openCallback =
                                AdDismissListener(
                                    activity,
                                    finishedRunnable
                                )
                            AppHolder.instance!!
                            AppOpenManager.instance!!.also {
                                it.pendingCallback = openCallback
                            }

                            val errorCallback =
                                AdErrorHandler(
                                    activity,
                                    finishedRunnable
                                )

                            adManager.loadOpenAd(errorCallback)
                        }
                    }

                    // With the banner enabled and not skipped, the runnable is delayed by
                    // bannerDelay seconds, for example 3 gives 3000 ms, with a default of 4000.
                    // The return prevents a second, immediate run.
                    fun init() {
                        if (!skipBanner) {
                            val configManager =
                                ConfigManager.getInstance(
                                    activity
                                ).also {
                                    if (ConfigManager.instance == null) {
                                        ConfigManager.instance = it
                                    }
                                }

                            when (configManager.isUnitEnabled("banner_core")) {
                                true -> {
                                    Handler(
                                        Looper.getMainLooper()
                                    ).postDelayed(
                                        runnable, ConfigManager.getInstance(
                                            activity
                                        ).also {
                                            if (ConfigManager.instance == null) {
                                                ConfigManager.instance = it
                                            }
                                        }.loadConfig()?.settings?.bannerDelay?.toLong()?.times(
                                            1000
                                        )
                                            ?: 4000
                                    )

                                    return
                                }

                                false -> {}
                            }
                        }

                        activity.runOnUiThread {
                            runnable.run()
                        }
                    }

                    // Runs synchronously inside the suspend block; the coroutine stays suspended
                    // until finishedRunnable resumes it.
                    init()
                }
            }
        }

        // Reached only on the non-premium path, after the ad phase resumes.
        emitValue(stateHolder, collector, AdStep.Done())
    }

    private suspend fun emitValue(
        holder: Ref.ObjectRef<AdStep>,
        collector: FlowCollector<AdStep>,
        value: AdStep
    ) {
        // The holder is updated before emit, which can suspend until the collector takes the
        // value, so readers of the holder already see the new step.
        holder.element = value
        collector.emit(value)
    }
}
