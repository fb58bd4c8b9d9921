/*
 * Loads one page of content for a mod and category and emits it once. A category that names no
 * PackItem of the mod gives an empty list. Premium for BUILDING, SKIN or SEED comes from the local
 * list flow, and every other request goes to the active API's fetchMods, with the result checked
 * and prepared by the repo.
 */
package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import app.ads.PackItem
import app.common.Resource
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal suspend fun FlowCollector<List<ContentEntity>>.getData(
    category: String?,
    mod: ModType,
    repo: ContentRepoImpl,
    page: Int,
    filter: Int?
) {
    if (category != null && category != "New" && category != "Premium") {
        val matched = PackItem.valuesofMod(mod).any { it.value == category }
        if (!matched) {
            emit(emptyList<ContentEntity>())
            return
        }
    }
    
    if ((mod == ModType.BUILDING || mod == ModType.SKIN || mod == ModType.SEED) 
        && category == "Premium") {
        // The bundled premium list is one page; a later page is empty, which ends paging.
        if (page > 1) return emit(emptyList())
        val premiumFlow = repo.loadLocalContentList(mod, "Premium", null)
        // Only the first Success counts, and if there is none the emitted list is empty.
        val coins = premiumFlow.filterIsInstance<Resource.Success<List<ContentEntity>>>().firstOrNull()
        emit(coins?.data ?: emptyList())
        return
    }
    
    // Page is 1-based and limit is an end index: with maxItems 20, page 3 gives offset 40 and
    // limit 60.
    val offset = (page - 1) * mod.maxItems
    val limit = offset + mod.maxItems
    val sort = if (category == "New") "t" else "d"
    val version = repo.remoteConfigRepo.apiVersion
    val supportFilter = if (repo.mainSharedPreferences.get().getBoolean("pref_is_hide_unsupported_content", true))
        LazyFactory.getSupportVersionFilter() else "0.0"
    // Only Russian is passed through, and any other locale sends "en".
    val language = if (Locale.getDefault().language == "ru") Locale.getDefault().language else "en"
    
    val value = when (mod) {
        // SEED sends its matching category value, and other mods send null.
        ModType.SEED -> PackItem.valuesofMod(mod).firstOrNull { it.value == category }?.value
        else -> null
    }
    
    val response = repo.apiServiceProvider.activeApi.fetchMods(
        mod.folderName, offset, limit, 0, sort, filter, version, supportFilter, 1, language, value, null
    ) ?: emptyList()
    repo.checkRestrictions(response, page)
    emit(repo.prepareContents(response, mod))
}
