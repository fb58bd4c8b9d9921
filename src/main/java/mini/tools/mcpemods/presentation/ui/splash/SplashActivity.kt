/*
 * Splash activity that picks its start path by network state. When connected it asks
 * SplashViewModel to prepare and waits for its event; otherwise it goes straight to fetching and
 * showing ads.
 */
package mini.tools.mcpemods.presentation.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import mini.moon.ads.AdManager
import mini.tools.mcpemods.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui2.BaseSplashActivity
import app.ui2.StatusBarStyle
import viewmodel.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<SplashViewModel>() {

    @get:JvmName("viewModelProperty")
    private val viewModel: SplashViewModel by viewModel()

    override fun getViewModel(): SplashViewModel {
        return viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission of event starts fetchAndShowAds, so the connected path reaches ads only
        // through this observer.
        viewModel.event.observe(this) { fetchAndShowAds() }

        val context = this
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = manager?.activeNetworkInfo
        // A missing ConnectivityManager or no active network counts as offline.
        val isConnected = activeNetwork?.isConnectedOrConnecting == true

        if (isConnected) {
            viewModel.prepare()
        } else {
            fetchAndShowAds()
        }
    }

    override fun getSplashImageRes(): Int {
        return R.mipmap.ic_launcher_round
    }

    override fun loadBannerAd() {
        super.loadBannerAd()
        // The placement key must match an entry in App's keep list.
        AdManager.getInstance(this).initAds(this, "native_bottom_home")
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.primary_background
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.LIGHT
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
