package app.config

/**
 * One ad unit of a placement in the remote ad config: the network key ("admob", "startio", "max"),
 * the network's unit id and whether the unit may be used.
 */
class AdUnitConfig(
    @JvmField val network: String = "",
    val unitId: String = "",
    val enabled: Boolean = true
) {
    val networkKey: String get() = network
    val networkName: String get() = network
    val adUnitId: String get() = unitId
}
