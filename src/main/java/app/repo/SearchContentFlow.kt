/*
 * Runs one paged search. A null or blank query emits a single empty list without calling the API.
 * Otherwise the page number becomes an item range, the active API is queried, the repository
 * rejects restricted results or an empty first page, and the list is emitted tagged with its mod.
 */
package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class SearchContentFlow(
    private val query: String?,
    private val page: Int,
    private val mod: ModType,
    private val repo: MainRepoImpl
) {
    suspend operator fun invoke(collector: FlowCollector<List<ContentEntity>>) {
        val trimmedQuery = query?.trim()
        if (trimmedQuery.isNullOrEmpty()) {
            collector.emit(emptyList<ContentEntity>())
            return
        }
        val pageSize = mod.maxItems
        // Pages are 1-based: with maxItems 20, page 3 requests from 40 to 60. A null API result
        // counts as empty, so on page 1 it throws NoContentException.
        val from = (page - 1) * pageSize
        val to = from + pageSize
        val apiService = repo.apiServiceProvider.activeApi
        val apiVersion = repo.remoteConfigRepo.apiVersion
        // Only "ru" is passed through as is; every other language falls back to "en".
        val language = if (Locale.getDefault().language == "ru") Locale.getDefault().language else "en"
        val contents: List<ContentEntity> =
            apiService.searchMods(mod.folderName, trimmedQuery, from, to, apiVersion, 1, language) ?: emptyList()
        repo.checkRestrictions(contents, page)
        collector.emit(repo.applyMod(contents, mod))
    }
}
