/*
 * Builds one content list for a mod and category from local data and emits it once to the
 * collector. Premium, New and Search start from the repo's new contents, and other categories
 * start from JSON that the repo loads and Gson parses. The list is then filtered by the
 * hide-unsupported preference and an optional query, capped for New, and prepared by the repo.
 */
package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import app.ads.PackItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// Encodes "major.minor" as major * 1000 + minor; 0 when missing or unparsable.
private fun parseSupportVersion(text: String?): Int {
    if (text == null) return 0
    return try {
        val parts = text.split(".")
        // Trailing empty parts are dropped, so "1.20." gives 1020; a single part, or no non-empty
        // part, throws and yields 0.
        val ss = parts.take(parts.indexOfLast { it.isNotEmpty() } + 1)
        ss[0].toInt() * 1000 + ss[1].toInt()
    } catch (e: Exception) {
        0
    }
}

internal suspend fun FlowCollector<List<ContentEntity>>.getContentListFromLocal(
    category: String?,
    mod: ModType,
    repo: ContentRepoImpl,
    query: String?
) {
    val list: List<ContentEntity>
    // Any other category, including null, must name a PackItem of the mod, or the emitted list is
    // empty.
    if (category != "New" && category != "Premium" && category != "Search") {
        val matched = if (category != null) PackItem.valuesofMod(mod).firstOrNull { it.value == category } else null
        if (matched == null) {
            emit(emptyList<ContentEntity>())
            return
        }
    }
    when (category) {
        "Premium" -> {
            val premiumIds = repo.remoteConfigRepo.premiumIds(mod).toHashSet()
            // Calling remove lets each premium id admit only its first unpriced item.
            list = repo.getNewContents(mod).filter { it.hasPositivePrice() || premiumIds.remove(it.id) }
        }
        "New", "Search" -> {
            list = repo.getNewContents(mod)
        }
        else -> {
            list = Gson().fromJson<List<ContentEntity>>(
                repo.loadJson(mod, category ?: ""), ContentListTypeToken().type
            )
        }
    }
    val filterState = repo.mainSharedPreferences.get().getBoolean("pref_is_hide_unsupported_content", true)
    val searchQuery: String? = query?.trim()?.takeIf { it.isNotEmpty() }

    val filteredList = if (!filterState && searchQuery == null) {
        list
    } else {
        val sdk = LazyFactory.getSdkVersion(repo.context)
        list.filter { item ->
            var passes = true
            // The version check is skipped when sdk is 0, and items whose version is missing or
            // unparsable parse to 0.
            if (filterState && sdk != 0) {
                if (parseSupportVersion(item.supportVersion) > sdk) {
                    passes = false
                }
            }
            val matchesSearch = searchQuery == null ||
                item.name?.contains(searchQuery, ignoreCase = true) == true ||
                item.description?.contains(searchQuery, ignoreCase = true) == true
            passes && matchesSearch
        }
    }

    val final = if (category == "New") filteredList.take(20) else filteredList
    emit(repo.prepareContents(final, mod))
}
