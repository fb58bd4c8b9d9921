/*
 * Clears an ad container only when the loaded config's settings are enabled: destroys the native
 * ad view inside, removes all children and signals the container's state callback with true.
 * Otherwise it returns false and changes nothing.
 */
package ads.view

import app.config.ConfigManager
import ads.api.CollapsibleAdInterceptor as NativeAd2
import mini.moon.ads.AdResourceIds
import mini.moon.ads.NativeAdView

class NativeAdRemover(
    val adView: AdContainerView
) : NativeAd2 {
    override fun removeNativeAd(): Boolean {
        val context = adView.context
        val admobEnabled = ConfigManager
            .getInstance(context)
            .loadConfig()
            ?.let { it.settings?.enabled == true}
            ?: false
        if (!admobEnabled) {
            return false
        }
        adView.apply {
            findViewById<NativeAdView>(AdResourceIds.id.nativeAdView)?.destroy()
            removeAllViews()
            onStateChanged?.invoke(true)
        }
        return true
    }
}
