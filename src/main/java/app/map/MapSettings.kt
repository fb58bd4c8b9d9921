package app.map

import android.content.Context
import app.ads.ModType
import app.ads.PackItem
import app.model.PackUiModel
import app.repo.RemoteConfigRepo
import app.prefs.Preferences

/**
 * Holds the context, remote config and preferences, and maps a mod's packs to their UI models.
 */
class MapSettings(
    private val applicationContext: Context,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val oneSharedPreferences: Preferences
) {
    /**
     * The packs (categories) of mod in their listed order, premium and advanced as remote config names
     * them until paid for with coins or unlocked by a watched ad (the packs screen's done markers).
     */
    fun map(mod: ModType): List<PackUiModel> {
        val premium = remoteConfigRepo.premiumPackIds(mod)
        val advanced = remoteConfigRepo.advancedPackIds(mod)
        return PackItem.valuesofMod(mod).map {
            PackUiModel(
                id = it.id,
                name = it.value,
                mod = mod,
                isAdvanced = it.id.toLong() in advanced &&
                    !oneSharedPreferences.getBoolean(String.format("pref_is_done_advanced_pack_%d_mod_%d", it.id, mod.id), false),
                isPremium = it.id.toLong() in premium &&
                    !oneSharedPreferences.getBoolean(String.format("pref_is_done_premium_pack_%d_mod_%d", it.id, mod.id), false)
            )
        }
    }
}

/** The packs screen's name for MapSettings. */
typealias PackUiModelMapper = MapSettings
