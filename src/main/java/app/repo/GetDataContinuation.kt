package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import app.ads.PackItem
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal suspend fun FlowCollector<List<ContentEntity>>.getData(
    category: String?,
    mod: ModType,
    repo: ContentRepoImpl,
    page: Int,
    filter: Int?
) {
    // Unlike the local path, a null category is not rejected here.
    if (category != null && category != "New" && category != "Premium") {
        val matched = PackItem.forMod(mod).any { it.value == category }
        if (!matched) {
            emit(emptyList<ContentEntity>())
            return
        }
    }
    
    if ((mod == ModType.BUILDING || mod == ModType.SKIN || mod == ModType.SEED) 
        && category == "Premium") {
        val premiumFlow = repo.getContentFlow(mod, "Premium", null)
        // Waits for the first emission whose result is non-null; an empty list is emitted if none
        // arrives.
        val coins = BackgroundExecutor.firstMatching<DataContent.Coins<List<ContentEntity>, String>, Boolean>(premiumFlow) { it.result != null }
        emit(coins?.result ?: emptyList())
        return
    }
    
    // Page is 1-based and limit is an end index, so page 2 with maxItems 30 asks for 30 to 60.
    val offset = (page - 1) * mod.maxItems
    val limit = offset + mod.maxItems
    val sort = if (category == "New") "t" else "d"
    val version = repo.remoteConfigRepo.getSupportVersionCode()
    val supportFilter = if (repo.mainSharedPreferences.get().getBoolean("pref_is_hide_unsupported_content", true))
        LazyFactory.getSupportVersionFilter() else "0.0"
    // Only Russian is passed through; every other locale requests "en".
    val language = if (Locale.getDefault().language == "ru") Locale.getDefault().language else "en"
    
    val value = when (mod) {
        ModType.SEED -> PackItem.forMod(mod).firstOrNull { it.value == category }?.value
        else -> null
    }
    
    val response = repo.apiServiceProvider.get().fetchMods(
        mod.folderName, offset, limit, 0, sort, filter, version, supportFilter, 1, language, value, null
    )
    repo.checkRestrictions(response, page)
    emit(repo.prepareContents(response, mod))
}
