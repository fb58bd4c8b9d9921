package app.config

import mini.moon.ads.AdNetwork

/**
 * The remote ad config: for each placement key ("full_home", "native_core", "reward_coin", ...)
 * its units in the order they are tried, the settings, and the AppLovin options.
 */
class AdConfig(
    val placements: Map<String, List<AdUnitConfig>>? = null,
    val settings: AdSettings? = null,
    val applovin: AppLovinOptions? = null
) {
    /** Set when the app runs in a test lab; never read from the JSON. */
    @Transient
    var testLab: Boolean = false

    val unitsByKey: Map<String, List<AdUnitConfig>>? get() = placements
    val adSettings: AdSettings? get() = settings

    /** A config that names at least one placement has ads. */
    val isAdEnabled: Boolean get() = !placements.isNullOrEmpty()

    /** The known networks of the key's units, in unit order (index 0 = highest priority). */
    fun getNetworksForKey(key: String): List<AdNetwork> =
        placements?.get(key).orEmpty().mapNotNull { AdNetwork.fromKey(it.network) }

    fun networksFor(key: String): List<AdNetwork> = getNetworksForKey(key)

    class AppLovinOptions(val isTestMode: Boolean = false)
}
