/*
 * Declares the read-only configuration values: numeric ad and coin settings, the API version,
 * restricted-content markers, the user agent, home menu entries, and per-mod id lists for premium
 * items and packs.
 */
package app.repo

import app.ads.MenuItem
import app.ads.ModType
import app.ads.RestrictedContent

interface RemoteConfigRepo {
    val requiredItemsForNativeAds: Int
    val coinsForPremiumPack: Int
    val coinsForPremiumContent: Int
    val startAdPosition: Int
    val adItemInterval: Int
    val apiVersion: Int
    val restrictedContent: RestrictedContent
    val restrictedName: String
    val restrictedDescription: String
    val userAgent: String
    val homeMenuItems: List<MenuItem>
    fun premiumIds(mod: ModType): List<Long>
    fun premiumPackIds(mod: ModType): List<Long>
    fun advancedPackIds(mod: ModType): List<Long>
}
