package app.config

import mini.moon.ads.AdNetwork

/**
 * The "settings" block of the remote ad config. Numbers left out of the JSON stay null, so each
 * caller applies its own default (splashDelay 5, timeoutSeconds 10, bannerDelay 4, screenInterval 3,
 * intervalSeconds 30, minimumAdDuration 5, maxRetries 3, isCancelable true).
 */
class AdSettings(
    /** Networks that are neither initialised nor loaded. */
    val disabledNetworks: List<AdNetwork>? = null,
    val timeoutSeconds: Int? = null,
    val splashDelay: Int? = null,
    val bannerDelay: Int? = null,
    val screenInterval: Int? = null,
    val intervalSeconds: Int? = null,
    val minimumAdDuration: Int? = null,
    val maxRetries: Int? = null,
    val isCancelable: Boolean? = null,
    val testLabKey: String? = null,
    val useFragmentAd: Boolean = false,
    val fullSplashEnabled: Boolean = false,
    val fullBackAd: Boolean = false,
    val preloadEnabled: Boolean = false,
    val collapsibleEnabled: Boolean = false,
    val autoRefreshEnabled: Boolean = false,
    val closeNativeOnLoad: Boolean = false,
    val appOpenEnabled: Boolean = false,
    val showOnExit: Boolean = false,
    val enabled: Boolean = false
) {
    val networks: List<AdNetwork>? get() = disabledNetworks
}
