/*
 * Gives each screen built on it shared window setup, locale handling, error dialogs and exit
 * behaviour. onCreate picks the enter transition, full-screen mode and status-bar styling from the
 * open hooks, then records the saved language. onResume compares the saved language against that
 * record and relaunches the screen if it changed. attachBaseContext wraps the base context in the
 * saved locale before the activity is created. finish sends the close through an ad or
 * interstitial step, while finishWithAnimation does the real close with an exit transition that
 * mirrors the entry one.
 */
package app.ui2

import ads.AdUtils
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.base.BaseApplication
import app.callbacks.FinishCallback
import app.config.ConfigManager
import app.di.Injector
import app.home.listeners.ActionLambda
import locale.LocaleManager
import app.task.AdWrapperView
import app.work.ForwardingCallback
import error.CommonError
import error.CommonErrorDialogFragment
import mini.moon.iapv4.R
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), DialogHost, ContextProvider, Navigable {

    /**
     * Resolved on first use under a lock. It must stay declared above currentLanguage, because
     * that initializer already calls getLocaleManager during construction.
     */
    val localeManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Injector.scopeOf(this).get(null, LocaleManager::class, null)
    }

    /**
     * Language in effect when the screen was set up. It is refreshed in onCreate and compared in
     * onResume to detect a change made on another screen.
     */
    var currentLanguage: String? = getLocaleManager().getSavedLanguage()

    override fun showCommonError() {
        // Passes no click handler, so the error dialog's result has nothing to run.
        showErrorDialog(null as (() -> Any?)?)
    }

    open fun getScreenOrientation(): SlideOrientation = SlideOrientation.HORIZONTAL

    override fun showDialogWithResources(
        resTitle: Int,
        resMessage: Int,
        resPositiveText: Int,
        positiveAction: (() -> Unit)?,
        resNegativeText: Int?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        super<DialogHost>.showDialogWithResources(
            resTitle,
            resMessage,
            resPositiveText,
            positiveAction,
            resNegativeText,
            negativeAction,
            cancelable
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Vertical screens slide up over a still one, and all others slide in from the right;
        // finishWithAnimation plays the mirror of this on exit.
        when (getScreenOrientation()) {
            SlideOrientation.VERTICAL -> {
                overridePendingTransition(
                    R.anim.slide_up, R.anim.nothing)
            }

            else -> overridePendingTransition(
                R.anim.animation_slide_from_right,
                R.anim.animation_slide_to_left
            )
        }
        // The window feature and flags are requested before super.onCreate, ahead of any content
        // being set.
        if (isFullScreen()) {
            delegate.requestWindowFeature(1)
            window.setFlags(1024, 1024)
        }
        val statusBarStyle = getStatusBarStyle()
        // A null style, which is the default, leaves the status bar untouched.
        when (statusBarStyle) {
            StatusBarStyle.DARK -> {
                val colorRes = getStatusBarColorRes()
                window?.let {
                    // DARK keeps the existing visibility flags and adds the light-status-bar flag,
                    // so the bar gets dark icons. The colour comes from getStatusBarColorRes, or
                    // is transparent when that returns null.
                    it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window?.statusBarColor = colorRes?.let { ContextCompat.getColor(this, it) } ?: Color.TRANSPARENT
            }
            StatusBarStyle.LIGHT -> {
                val colorRes = getStatusBarColorRes()
                // LIGHT replaces all visibility flags so content draws behind the status bar. It
                // also clears translucent status so that statusBarColor takes effect.
                window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window?.let {
                    val attributes = it.attributes
                    attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                    it.attributes = attributes
                }
                window?.statusBarColor = colorRes?.let { ContextCompat.getColor(this, it) } ?: Color.TRANSPARENT
            }
            else -> { }
        }
        // Below API 24 the saved language is applied again to this activity itself, in addition to
        // the base context handled in attachBaseContext.
        if (Build.VERSION.SDK_INT < 24) {
            getLocaleManager().applyLanguage(this, getLocaleManager().getSavedLanguage())
        }
        currentLanguage = getLocaleManager().getSavedLanguage()
        super.onCreate(savedInstanceState)
        AdWrapperView(BaseApplication.instance!!).observe(
            this,
            Observer(ActionLambda(this, 2))
        )
    }

    open fun getStatusBarStyle(): StatusBarStyle? {
        return null
    }

    @ColorRes
    open fun getStatusBarColorRes(): Int? {
        return null
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed straight through with no locale work.
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        // On API 24 and 25 the saved locale is also set as an override configuration. Any
        // exception there is swallowed, and the wrapping below still runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                newBase.resources?.configuration?.apply {
                    setLocale(Locale(getLocaleManager().getSavedLanguage()))
                    applyOverrideConfiguration(this)
                }
            } catch (e: Exception) {
            }
        }
        // Wrap the base context with the saved language
        val localeManager = getLocaleManager()
        // On API 24 and up, a new context is built from the base configuration with the saved
        // locale; for example, a saved "fr" gives resources resolved for Locale("fr"). Older
        // versions change the base context's resources in place instead.
        val localizedContext = if (Build.VERSION.SDK_INT >= 24) {
            val configuration = newBase.resources.configuration
            configuration.setLocale(Locale(localeManager.getSavedLanguage()))
            newBase.createConfigurationContext(configuration)
        } else {
            localeManager.applyLanguage(newBase, localeManager.getSavedLanguage())
            newBase
        }
        super.attachBaseContext(localizedContext)
    }

    override fun showAlertDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        positiveAction: (() -> Unit)?,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
        neutralText: String?,
        neutralAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        super<DialogHost>.showAlertDialog(
            title,
            message,
            positiveText,
            positiveAction,
            negativeText,
            negativeAction,
            neutralText,
            neutralAction,
            cancelable
        )
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Another screen changed the saved language since onCreate, so this instance closes and
        // restarts with its own intent. The zero transition is set last and replaces the slide set
        // by finishWithAnimation.
        if (currentLanguage != getLocaleManager().getSavedLanguage()) {
            finishWithAnimation()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        // The last screen of its task closes at once, with no ad.
        if (isTaskRoot) {
            finishWithAnimation()
        } else if (shouldShowFullBackAd()) {
            val analyticsName = getAnalyticsName()?.takeIf { AdUtils.canShowAd(this, it) } ?: "full_back"
            AdUtils.showAd(this, analyticsName, FinishCallback(this, 1))
        } else {
            // Reached only when a subclass makes shouldShowFullBackAd return false.
            showInterstitial()
            finishWithAnimation()
        }
    }

    override fun finishWithAnimation() {
        // Calls the platform finish directly, which skips the overridden finish, so no ad step
        // runs and finish is not re-entered.
        super.finish()
        if (getScreenOrientation() == SlideOrientation.VERTICAL) {
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun getContext2() = this

    /** Nothing to release before the screen closes itself. */
    override fun prepareExit() {}

    override fun isBackAllowed(): Boolean = true

    fun showErrorDialog(lazyClickHandler: (() -> Any?)?) {
        val fragmentManager = supportFragmentManager
        val commonError = CommonError(7)
        val fragment = fragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name)
        // A dialog that is already showing is left as it is. One that is found but not visible
        // does not block a new one.
        if (fragment != null && fragment.isVisible) {
            return
        }
        CommonErrorDialogFragment().apply {
            arguments = Bundle().apply { putParcelable("arg_common_error", commonError) }
            show(fragmentManager, CommonErrorDialogFragment::class.java.name)
            // Results posted under "common_error_request_key" reach lazyClickHandler while this
            // activity is started. Each call replaces any earlier listener for that key.
            fragmentManager.setFragmentResultListener("common_error_request_key", this@BaseActivity, ForwardingCallback(lazyClickHandler))
        }
    }

    override fun dismissErrorDialog() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name)
        if (fragment is CommonErrorDialogFragment) {
            // Allowing state loss lets this run even after the activity state has been saved.
            fragment.dismissAllowingStateLoss()
        }
    }

    fun getLocaleManager() = localeManagerLazy.value as LocaleManager

    override fun showInterstitial() {
        if (isInterstitialEnabled()) {
            // Only bumps the retry count in ConfigManager; no ad is shown from here.
            ConfigManager.getInstance(this).bumpRetries()
        }
    }

    override fun isInterstitialEnabled() = true

    override fun shouldShowFullBackAd() = true

    override fun getAnalyticsName(): String? {
        return null
    }
}
