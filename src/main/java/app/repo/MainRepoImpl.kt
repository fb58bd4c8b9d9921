/*
 * Serves mod content to callers as flows. Most operations wrap a helper flow class that gets this
 * repository and calls back into its DAO, API provider, config and asset reader, and `adapt` turns
 * each result into a Resource stream. Database-backed streams pass through distinctUntilChanged
 * (imported as `prepare`), so identical consecutive emissions are dropped. Lists fetched for
 * display go through checkRestrictions and then applyMod, which resets premium prices and tags
 * each item with its mod.
 */
package app.repo

import android.content.Context
import app.ads.ContentEntity
import app.ads.ModType
import app.content.ContentDao
import app.content.MainPreferences
import app.common.Resource
import app.common.asResult as adapt
import kotlinx.coroutines.flow.distinctUntilChanged as prepare
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import remote.ApiServiceProvider
import remote.ContentDownloadService
import skin.convert.NoContentException
import skin.convert.RestrictedContentException

/**
 * Repository for mod content from the remote API, the bundled assets and the local content database.
 */
class MainRepoImpl(
    val applicationContext: Context,
    val apiServiceProvider: ApiServiceProvider,
    val contentDao: ContentDao,
    val contentDownloadService: ContentDownloadService,
    val mainSharedPreferences: MainPreferences,
    val remoteConfigRepo: RemoteConfigRepo,
) : ContentRepository {

    override suspend fun insert(vararg contents: ContentEntity) {
        contentDao.insert(*contents)
    }

    override fun observeContent(mod: ModType, id: Long): Flow<ContentEntity?> {
        // The premium flag is computed once, when the flow is built, so later config changes do
        // not reach an already returned stream.
        val isPremium = id in remoteConfigRepo.premiumIds(mod)
        return ObserveContentFlow(contentDao.observeById(id).prepare(), this, isPremium, mod)
    }

    /**
     * Each call builds a new cold flow, so the download helper runs only when the result is
     * collected, and again for every new collector.
     */
    override fun download(content: ContentEntity): Flow<Resource<Any?>> =
        flow<Any?> { ContentDownloadFlow(content, this@MainRepoImpl).invoke(this) }.adapt()

    override fun search(mod: ModType, query: String?, page: Int): Flow<Resource<List<ContentEntity>>> =
        flow<List<ContentEntity>> { SearchContentFlow(query, page, mod, this@MainRepoImpl).invoke(this) }.adapt()

    override fun loadBitmap(url: String): Flow<Resource<Any?>> =
        SkinBitmapFetcher(url).fetch().adapt()

    override fun cancelDownload(content: ContentEntity): Flow<Resource<Any?>> =
        flow<Any?> { ContentFlow(content, this@MainRepoImpl).invoke(this) }.adapt()

    override fun loadLocalContentList(mod: ModType, category: String, filter: String?): Flow<Resource<List<ContentEntity>>> {
        return flow<List<ContentEntity>> {
            getContentListFromLocal(category, mod, this@MainRepoImpl, filter)
        }.adapt()
    }

    /**
     * Every distinct change to the whole content table is run through a fresh DownloadListFilter,
     * and the emitted value is Unit rather than the list.
     */
    override fun getDownloadContentList(): Flow<Resource<Unit>> =
        contentDao.observeAll().prepare()
            .map { DownloadListFilter(this@MainRepoImpl).process(it) }
            .adapt()

    override fun uninstall(content: ContentEntity): Flow<Resource<Any?>> =
        flow<Any?> { UninstallContentFlow(content, this@MainRepoImpl).invoke(this) }.adapt()

    override fun loadContentList(mod: ModType, page: Int, filter: Int?, category: String?): Flow<Resource<List<ContentEntity>>> {
        return flow<List<ContentEntity>> {
            getData(category, mod, this@MainRepoImpl, page, filter)
        }.adapt()
    }

    override fun observeContents(mod: ModType, type: String): Flow<List<ContentEntity>> {
        // The type must match one of the two strings exactly, case included. Anything else yields
        // a flow of one empty list, which still goes through ContentTypeFlow.
        val source = if (type == "Favorites") {
            contentDao.observeFavorites(mod.folderName)
        } else if (type == "Downloaded") {
            contentDao.observeDownloaded(mod.folderName)
        } else {
            flowOf(emptyList<ContentEntity>())
        }
        return ContentTypeFlow(source.prepare(), this, mod)
    }

    suspend fun contentsForMod(mod: ModType): List<ContentEntity> =
        coroutineScope {
            val list = mutableListOf<ContentEntity>()
            // The helper fills the shared list inside this scope. coroutineScope returns only
            // after any coroutines started in it finish, so the sort below sees the complete list.
            ContentsForModFlow(mod, this@MainRepoImpl, list).invoke(this)
            list.sortedBy { it.id }
        }

    /**
     * Throws on the first item whose name or description contains the configured restricted text,
     * ignoring case, and a null field never matches. The restriction check runs before the
     * emptiness check. An empty page 1 throws NoContentException, while an empty later page
     * passes.
     */
    internal fun checkRestrictions(contents: List<ContentEntity>, page: Int) {
        for (content in contents) {
            if ((content.name?.contains(remoteConfigRepo.restrictedName, ignoreCase = true) == true) ||
                (content.description?.contains(
                    remoteConfigRepo.restrictedDescription,
                    ignoreCase = true,
                ) == true)
            ) {
                throw RestrictedContentException("Restricted content")
            }
        }
        if (page == 1 && contents.isEmpty()) {
            throw NoContentException("No content")
        }
    }

    internal fun applyMod(contents: List<ContentEntity>, mod: ModType): List<ContentEntity> {
        if (contents.isEmpty()) return contents
        // Premium ids go into a hash set and each match is removed, so only the first item with a
        // given id has its price reset. For ids [5] and items with ids 5, 5, only the first is
        // reset. Items are changed in place, and the same objects are returned.
        val remainingPremiumIds = remoteConfigRepo.premiumIds(mod).toHashSet()
        return contents.map { content ->
            if (remainingPremiumIds.remove(content.id)) {
                content.resetPrice()
            }
            content.mod = mod
            content
        }
    }

    internal val context get() = applicationContext

    /** Every bundled item of the mod, newest first. */
    internal suspend fun getNewContents(mod: ModType) = contentsForMod(mod).sortedByDescending { it.timestamp ?: 0L }

    internal fun prepareContents(contents: List<ContentEntity>, mod: ModType) = applyMod(contents, mod)

    internal fun List<ContentEntity>.applyRestrictions(mod: ModType) = applyMod(this, mod)

    internal fun loadJson(mod: ModType, fileName: String) = readModJson(mod, fileName)

    /**
     * Opens the asset at "<folderName>/<fileName>.json", so fileName is given without its
     * extension. A missing asset throws from open.
     */
    internal fun readModJson(mod: ModType, fileName: String): String =
        applicationContext.assets
            .open("${mod.folderName}/$fileName.json")
            .bufferedReader()
            .use { it.readText() }
}

/** The repository under the name its flow helpers use. */
typealias ContentRepoImpl = MainRepoImpl
