/*
 * Shows the subclass splash image, logs the view and, in every subclass but SplashActivity, starts
 * the ad-loading progress flow. With no network it shows an error dialog and marks a pending
 * fetch; dismissErrorDialog clears that mark, closes the dialog and retries. Progress steps drive
 * the loading bar and status text, and the Done step loads the banner unless the user is ad-free.
 * Back shows the native key dialog only when remote config allows it.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import app.binding.LoadingAdBinding
import kotlinx.coroutines.Dispatchers as Dispatchers2
import app.di.Injector as KoinGlobal
import app.flow.ChannelFlowBuilder
import app.recommended.StartupRouter
import ads.AdStep as AdFetchProgress
import error.CommonErrorDialogFragment
import analytics.ErrorReporter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.moon.ads.AdManager
import mini.moon.core.R
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import repo.AppStateRepo
import repo.CoreRemoteConfigRepo
import splash.SplashOptions

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity<V : BaseViewModel> : BaseBindingActivity<LoadingAdBinding, V>() {

    companion object {
        const val DEFAULT_DELAY: Int = 0
    }

    @DrawableRes
    abstract fun getSplashImageRes(): Int

    override fun getStatusBarColorRes(): Int? = android.R.color.white

    override fun getStatusBarStyle(): StatusBarStyle? = StatusBarStyle.DARK

    final override fun getLayoutId(): Int = R.layout.base_splash_activity

    /**
     * Set only when a fetch was skipped for lack of network; dismissErrorDialog acts only while it
     * is true, so each skip yields one retry.
     */
    private var hasPendingFetch = false

    /**
     * Both lazies resolve from the DI scope on first .value access, not at construction.
     */
    val coreRemoteConfigRepo = lazy {
        KoinGlobal.scope(this).get(null, CoreRemoteConfigRepo::class, null)
    }
    val marketingRepository = lazy {
        KoinGlobal.scope(this).get(null, AppStateRepo::class, null)
    }

    final override fun setupData() {
        binding!!.appIcon.setImageResource(getSplashImageRes())
        // SplashActivity does not start the fetch from here.
        if (this !is SplashActivity) {
            fetchAndShowAds()
        }
        ErrorReporter.logScreen(this, "view_splash")
        ErrorReporter.logEvent(this, "view_splash", null)
    }


    /**
     * Built on first access; isAdFree is read both when starting the flow and when loading the
     * banner.
     */
    val configState = lazy { SplashOptions(this) }

    fun fetchAndShowAds() {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetworkInfo
        // Counts as offline when the service is missing or there is no active network.
        val isConnected = cm != null && activeNetwork?.isConnectedOrConnecting == true

        if (!isConnected) {
            showErrorDialog {
                getString(R.string.crash_alert_no_network)
            }
            hasPendingFetch = true
            return
        }

        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed;
        // flowOn moves only the upstream to Default, so binding updates stay on the main thread.
        lifecycleScope.launch {
            val isAdFree = configState.value.isAdFree
            ChannelFlowBuilder.makeProgressShowFlow(
                this@BaseSplashActivity,
                StartupRouter(this@BaseSplashActivity, 1),
                isAdFree
            ).flowOn(Dispatchers2.Default)
                .collect { progress ->
                    binding!!.loadingBar.progress = progress.progress
                    binding!!.stateText.text = progress.message()
                    // The banner loads only once the Done step arrives.
                    if (progress is AdFetchProgress.Done) {
                        loadBannerAd()
                    }
                }

        }
    }

    open fun loadBannerAd() {
        if (!configState.value.isAdFree) {
            binding?.adView?.load("", "banner_core", false)
        }
    }

    final override fun showCommonError() {}

    final override fun dismissErrorDialog() {
        // Retries only after a no-network skip; any other dismissal does nothing.
        if (hasPendingFetch) {
            hasPendingFetch = false
            val existing = supportFragmentManager.findFragmentByTag(
                CommonErrorDialogFragment::class.java.name
            ) as? CommonErrorDialogFragment
            existing?.dismissAllowingStateLoss()
            fetchAndShowAds()
        }
    }

    final override fun isInterstitialEnabled(): Boolean = false

    final override fun shouldShowFullBackAd(): Boolean = false

    final override fun onBackPressed() {
        // With the config off, back does nothing at all, since super is never called.
        if (coreRemoteConfigRepo.value.isBackOnSplashScreenEnabled()) {
            AdManager.getInstance(this).showNativeKeyDialog(
                supportFragmentManager,
                null
            )
        }
    }

    final override fun onDestroy() {
        // Destroys the banner view before the base teardown runs.
        binding!!.adView.destroy()
        super.onDestroy()
    }
}
