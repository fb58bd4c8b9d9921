/*
 * Receives native ad outcomes for one AdContainerView. When the native ad fails inside an Activity
 * and the banner unit is enabled, it switches the container to a banner. Otherwise it empties the
 * container and reports true.
 */
package ads.view

import ads.callbacks.AdType
import ads.api.AdShowListener
import android.app.Activity
import android.content.Context
import android.view.View
import app.config.ConfigManager
import mini.moon.ads.AdNetwork

class AdViewListener(
    private val view: AdContainerView,
    private val context: Context
) : AdShowListener {
    override fun onAdFailed() {
        if (context is Activity) {
            if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
            val configManager = ConfigManager.instance!!
            if (configManager.isUnitEnabled(view.bannerKey)) {
                // -1 keeps reloadIfNeeded from refreshing while the banner fallback loads.
                view.loadTimeMillis = -1
                view.visibility = View.VISIBLE
                view.loadBanner(context, view.bannerKey)
                return
            }
        }
        // 0 makes the next refresh check treat the ad as due.
        view.loadTimeMillis = 0
        view.removeAllViews()
        view.onStateChanged?.invoke(true)
    }

    override fun onAdLoaded(adNetwork: AdNetwork?) {
        view.loadTimeMillis = System.currentTimeMillis()
        view.adType = AdType.NATIVE
        view.adNetwork = adNetwork
    }
}
