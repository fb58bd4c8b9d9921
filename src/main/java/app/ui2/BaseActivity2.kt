/*
 * On create, sends the user to SplashActivity in a fresh task when no ads holder exists; otherwise
 * it adds an optional content fragment, hooks the app-open ad manager to the process lifecycle and
 * checks two config strings for update prompts. A parseable force_update JSON shows a
 * non-cancelable dialog; failing that, version_info JSON may show a new-version dialog, once per
 * version unless forced. Setup ends by logging the screen, starting ad calls, attaching the
 * billing client and routing the view model's initEvent through FunctionObserver. onDestroy
 * detaches the app-open manager when the ads holder exists.
 */
package app.ui2

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdUtils
import ads.callbacks.AdsHolder
import app.di.ActivityViewModelFactory
import app.di.Injector as KoinGlobal
import app.di.ViewModelResolver
import app.sqlite.ConfigRequest
import app.update.ForceUpdateClickListener
import app.update.ForceUpdateInfo
import app.update.LaterClickListener
import app.update.NewVersionClickListener
import app.update.NewVersionInfo
import billing.BillingRepository
import content.list.SkinFragment as UiActionHandler
import analytics.ErrorReporter
import kotlin.jvm.internal.FunctionAdapter
import mini.moon.ads.AdManager
import mini.moon.ads.AppOpenManager
import mini.moon.common.R
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import org.json.JSONObject

abstract class BaseActivity2<V : AppViewModel> : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Subclasses return the fragment placed into android.R.id.content on a fresh start; null
     * leaves the content view empty.
     */
    open fun createContentFragment(): Fragment? = null

    /**
     * Final, so no subclass can turn interstitials or the full back ad back on for this screen.
     */
    final override fun isInterstitialEnabled(): Boolean = false

    final override fun shouldShowFullBackAd(): Boolean = false


    /**
     * Does not call super, so the default back handling is skipped; back only asks AdManager for
     * the native dialog under the native_core key.
     */
    final override fun onBackPressed() {
        AdManager.getInstance(this@BaseActivity2)
            .showNativeKeyDialog(supportFragmentManager, "native_core")
    }

    /**
     * Resolved from the DI scope on first access, which happens in onCreate; its billingClient
     * becomes a lifecycle observer of this activity.
     */
    private val lifecycleHelper by lazy {
        KoinGlobal.scope(this)
            .get(null, BillingRepository::class, null)
    }
    /**
     * NONE mode adds no locking, so this must only be touched from the main thread, as onCreate
     * does.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.getViewModel(this@BaseActivity2, AppViewModel::class, {
            ActivityViewModelFactory(viewModelStore, this@BaseActivity2)
        }, null)

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NEW_TASK with CLEAR_TASK clears the current task, so this activity goes with it; the
        // return skips all later setup, including the AdsHolder.instance!! uses below.
        if (AdsHolder.instance == null) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = createContentFragment()
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit()
            }
        }
        // Registers AppOpenManager as a process lifecycle observer with this activity as its
        // current activity; the before-paused flag is held true around the registration and
        // cleared afterwards.
        if (AdUtils.hasFullSplash(this)) {
            AdManager.prepare(this)
            AdsHolder.instance!!.appOpenManager.setBeforePausedState(true)
            AdManager.prepare(this)
            val appOpenManager = AppOpenManager.instance!!
            appOpenManager.currentActivity = this
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
            AdManager.prepare(this)
            AdsHolder.instance!!.appOpenManager.setBeforePausedState(false)
        }
        // Both strings come from the same config lookup; an empty string means that kind of prompt
        // is absent.
        val versionInfo =
            lazy(ConfigRequest.LOAD_FORCE_UPDATE_INFO).value.getString(
                "version_info"
            )
        val forceUpdate =
            lazy(ConfigRequest.LOAD_FORCE_UPDATE_INFO).value.getString(
                "force_update"
            )
        if (forceUpdate.isNotEmpty() || versionInfo.isNotEmpty()) {
            var forceUpdateInfo: ForceUpdateInfo? = null
            // Malformed JSON is only printed; forceUpdateInfo stays null and control falls through
            // to the new-version check.
            if (forceUpdate.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(forceUpdate)
                    forceUpdateInfo = ForceUpdateInfo(
                        title = jsonObject.optString("title"),
                        des = jsonObject.optString("des"),
                        packageName = jsonObject.optString("package_name"),
                        ctaAction = jsonObject.optString("cta_action")
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (forceUpdateInfo != null) {
                // Non-cancelable with a single positive button, so back and outside taps cannot
                // close it; only its button can.
                val dialog = AlertDialog.Builder(this)
                    .setTitle(forceUpdateInfo.title)
                    .setMessage(forceUpdateInfo.des)
                    .setCancelable(false)
                    .setPositiveButton(
                        forceUpdateInfo.ctaAction,
                        ForceUpdateClickListener(this, forceUpdateInfo)
                    )
                dialog.show()
            } else {
                var newVersionInfo: NewVersionInfo? = null
                if (versionInfo.isNotEmpty()) {
                    try {
                        val versionInfoJson = JSONObject(versionInfo)
                        newVersionInfo = NewVersionInfo(
                            lastVersion = versionInfoJson.optInt("last_version", 0),
                            newFeature = versionInfoJson.optString("new_feature"),
                            forceUpdate = versionInfoJson.optBoolean(
                                "force_update",
                                false
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (newVersionInfo != null) {
                    // A missing package entry gives 0, which makes any positive last_version count
                    // as newer.
                    val currentVersionCode: Int = try {
                        packageManager.getPackageInfo(packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        0
                    }
                    // Example: installed 12 and last_version 15 reads the show_update_app_15 flag
                    // (default true); installed 15 or higher shows nothing.
                    val latestVersionCode = newVersionInfo.lastVersion ?: 0
                    val shouldShowUpdate: Boolean
                    if (currentVersionCode >= latestVersionCode) {
                        shouldShowUpdate = false
                    } else {
                        shouldShowUpdate =
                            this.getSharedPreferences("update_info", MODE_PRIVATE)
                                .getBoolean("show_update_app_${newVersionInfo.lastVersion}", true)
                    }
                    if (shouldShowUpdate) {
                        // For an optional update the per-version flag is cleared before showing,
                        // so it appears at most once per last_version; a forced update keeps the
                        // flag and shows on every create.
                        if (newVersionInfo.forceUpdate != true) {
                            this.getSharedPreferences("update_info", MODE_PRIVATE)
                                .edit()
                                .putBoolean("show_update_app_${newVersionInfo.lastVersion}", false)
                                .apply()
                        }
                        // A forced update makes the dialog non-cancelable and, below, gets no
                        // Later button.
                        val dialog =
                            AlertDialog.Builder(this).setTitle("New version available")
                                .setMessage(
                                    newVersionInfo.newFeature
                                        ?: "New feature available, open Google Play and update now."
                                ).setCancelable(
                                    newVersionInfo.forceUpdate != true
                                )
                                .setPositiveButton(
                                    getString(R.string.common_open_google_play),
                                    NewVersionClickListener(this)
                                )
                        if (newVersionInfo.forceUpdate != true) {
                            dialog.setNegativeButton(
                                "Later",
                                LaterClickListener()
                            )
                        }
                        dialog.show()
                    }
                }
            }
        }
        // AlertDialog.show does not block, so logging and ad calls run while any update dialog is
        // on screen.
        ErrorReporter.logEvent(this, "view_main", null)
        ErrorReporter.logScreen(this, "view_main")
        AdManager.getInstance(this).showInterstitial(this, "full_back")
        AdManager.getInstance(this).initAds(this, "native_core")
        lifecycle.addObserver(lifecycleHelper.billingClient)
        // Each initEvent value is handed to a UiActionHandler built from this activity and 3; the
        // event fires only when AppViewModel enables recommendations.
        viewModel.initEvent.observe(this, FunctionObserver(UiActionHandler(this, 3)))
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Mirrors the onCreate guard; if the manager was never added, removing it from the
        // lifecycle registry has no effect.
        if (AdsHolder.instance != null) {
            AdManager.getInstance(this)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(AppOpenManager.instance!!)
        }
    }

    /**
     * Wraps the handler as a LiveData Observer; equality and hash go through the handler, so two
     * wrappers around the same handler count as the same observer.
     */
    class FunctionObserver(private val handler: UiActionHandler) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            handler.invoke(value)
        }

        /**
         * Equal to any Observer that is also a FunctionAdapter whose delegate equals this handler.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return handler == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> {
            return handler
        }

        override fun hashCode(): Int {
            return handler.hashCode()
        }
    }

}
