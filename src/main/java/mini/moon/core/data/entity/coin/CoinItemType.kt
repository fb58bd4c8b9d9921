/*
 * Defines the coin item kinds, each tied to its lowercase string value.
 */
package mini.moon.core.data.entity.coin

enum class CoinItemType(val value: String) {
    AD("ad"),
    IAP("iap"),
    UNSUPPORTED("unsupported");

    companion object
}
