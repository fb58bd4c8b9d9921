package app.config

/**
 * The app's fixed ad settings, built once in App.setup(): the advertising ids treated as test
 * devices, the AppLovin SDK key (blank: AppLovin is not started), the StartApp app id, whether the
 * GDPR consent step runs, and the assets file holding the default coins config.
 */
class Configuration2(
    val testDeviceIds: List<String> = emptyList(),
    val maxAdId: String = "",
    val startAppId: String = "",
    val isEnabledGDPR: Boolean = true,
    val defaultGetCoinsConfig: String? = null
)
