/*
 * Each property reads its key from RemoteConfigSource on every access, with nothing cached. It
 * falls back to a built-in value when the key is missing, blank, non-positive or fails to parse.
 * Every numeric setting shares one pattern. JSON settings are parsed with a new Gson on each call,
 * and id lists are parsed as PackList and narrowed to one mod. Parse failures for restricted
 * content and the id lists are reported through ErrorReporter and replaced by defaults, but a home
 * menu parse error reaches the caller.
 */
package app.repo

import android.content.Context
import app.ads.MenuItem
import app.ads.ModType
import app.ads.PackList
import app.ads.RestrictedContent
import app.base.BaseApplication
import analytics.ErrorReporter
import app.remoteconfig.RemoteConfigSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads remote config values from [RemoteConfigSource] and provides
 * safe defaults when the config hasn't been fetched yet or a value is missing.
 */
class RemoteConfigRepoImpl(
    private val applicationContext: Context,
    private val remoteConfig: RemoteConfigSource
) : RemoteConfigRepo {

    override val requiredItemsForNativeAds: Int
        get() = (remoteConfig.getLong("required_item_number_for_native_ads") ?: 0).let {
            if (it > 0) it.toInt() else 2
        }

    override val coinsForPremiumPack: Int
        get() = (remoteConfig.getLong("coins_for_premium_pack") ?: 0).let {
            if (it > 0) it.toInt() else 10
        }

    override val coinsForPremiumContent: Int
        get() = (remoteConfig.getLong("coins_for_premium_content") ?: 0).let {
            if (it > 0) it.toInt() else 10
        }

    override val startAdPosition: Int
        get() = (remoteConfig.getLong("start_ad_position") ?: 0).let {
            if (it > 0) it.toInt() else 2
        }

    override val adItemInterval: Int
        get() = (remoteConfig.getLong("ad_item_interval") ?: 0).let {
            if (it > 0) it.toInt() else 10
        }

    override val apiVersion: Int
        get() = (remoteConfig.getLong("api_version") ?: 0).let {
            if (it > 0) it.toInt() else 6
        }

    override val restrictedContent: RestrictedContent
        get() = try {
            // A blank or missing remote value falls back to the bundled restricted_content.json.
            // If parsing throws, or Gson returns null (which makes the `!!` throw), the error is
            // reported and the built-in lists below are returned.
            val json = remoteConfig.getString("restricted_content")
                ?.takeIf { it.isNotBlank() }
                ?: applicationContext.assets.open("restricted_content.json").bufferedReader().use { it.readText() }
            Gson().fromJson(json, RestrictedContent::class.java)!!
        } catch (e: Throwable) {
            ErrorReporter.report(applicationContext, "error_get_restricted_content", e, null)
            RestrictedContent(
                listOf(
                    "Terrifying",
                    "Freddy",
                    "Bear",
                    "Creepy",
                    "Bunny",
                    "Bonnie",
                    "Horrifying",
                    "Rooster",
                    "Chica",
                    "FNaF"
                ),
                listOf(
                    "Terrifying",
                    "Freddy",
                    "Bear",
                    "Creepy",
                    "Bunny",
                    "Bonnie",
                    "Horrifying",
                    "Rooster",
                    "Chica",
                    "FNaF"
                ),
                1
            )
        }

    override val restrictedName: String
        get() = remoteConfig.getString("restricted_name")
            .takeIf { it.isNotBlank() } ?: "Get update at www.crafthub.example"

    override val restrictedDescription: String
        get() = remoteConfig.getString("restricted_description")
            .takeIf { it.isNotBlank() } ?: "This fake app illegally uses data servers of original app"

    override val userAgent: String
        get() {
            // A blank key gives the built-in version string. The result has the form
            // "<name>/<version> (Android <release>; API <SDK level>)".
            val version = remoteConfig.getString("mod_version")
                .takeIf { it.isNotBlank() } ?: "3.06.13"
            val apiVer = android.os.Build.VERSION.SDK_INT.toString()
            return "CraftHub/$version (Android ${android.os.Build.VERSION.RELEASE}; API $apiVer)"
        }

    override val homeMenuItems: List<MenuItem>
        get() {
            val json = remoteConfig.getString("home_menu_items")
            // A missing or blank key gives an empty menu, but malformed JSON throws to the caller.
            if (json.isNullOrBlank()) return emptyList()
            val type = object : TypeToken<List<MenuItem>>() {}.type
            return Gson().fromJson(json, type)
        }

    override fun premiumIds(mod: ModType): List<Long> {
        return try {
            // A missing or blank key returns an empty list without a report, and only parse
            // failures are reported. observeContent and applyMod call this, so the JSON is parsed
            // again on each of those calls.
            val json = remoteConfig.getString("premium_ids")
                ?.takeIf { it.isNotBlank() }
                ?: return emptyList()
            val list = Gson().fromJson(json, PackList::class.java)
            list.idsFor(mod)
        } catch (e: Throwable) {
            ErrorReporter.report(BaseApplication.instance!!, "on_get_premium_ids_error", e, null)
            emptyList()
        }
    }

    override fun premiumPackIds(mod: ModType): List<Long> {
        return try {
            // Same handling as premiumIds, but under its own key and error name.
            val json = remoteConfig.getString("premium_pack_ids")
                ?.takeIf { it.isNotBlank() }
                ?: return emptyList()
            val list = Gson().fromJson(json, PackList::class.java)
            list.idsFor(mod)
        } catch (e: Throwable) {
            ErrorReporter.report(applicationContext, "on_get_premium_pack_ids_error", e, null)
            emptyList()
        }
    }

    override fun advancedPackIds(mod: ModType): List<Long> {
        return try {
            val json = remoteConfig.getString("advanced_pack_ids")
                ?.takeIf { it.isNotBlank() }
                ?: return emptyList()
            val list = Gson().fromJson(json, PackList::class.java)
            list.idsFor(mod)
        } catch (e: Throwable) {
            ErrorReporter.report(applicationContext, "on_get_advanced_pack_ids_error", e, null)
            emptyList()
        }
    }
}
