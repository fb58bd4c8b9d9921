package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import app.common.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Mod content for the screens (MainRepoImpl): the server catalogue, the bundled catalogue, and the
 * rows of the local database (favourites, purchases, downloads).
 */
interface ContentRepository {
    /** Inserts or replaces the rows by id. */
    suspend fun insert(vararg contents: ContentEntity)

    /** The row with this id, again on every change; null while there is none. */
    fun observeContent(mod: ModType, id: Long): Flow<ContentEntity?>

    /** Starts the download and saves its row; Success carries the download id (Long). */
    fun download(content: ContentEntity): Flow<Resource<Any?>>

    fun search(mod: ModType, query: String?, page: Int): Flow<Resource<List<ContentEntity>>>

    /** Success carries the skin Bitmap read from url. */
    fun loadBitmap(url: String): Flow<Resource<Any?>>

    /** Stops the content's download and clears its download state. */
    fun cancelDownload(content: ContentEntity): Flow<Resource<Any?>>

    fun loadLocalContentList(type: ModType, category: String, extra: String?): Flow<Resource<List<ContentEntity>>>

    /** Follows every unfinished download and writes its progress into the database. */
    fun getDownloadContentList(): Flow<Resource<Unit>>

    fun uninstall(content: ContentEntity): Flow<Resource<Any?>>

    /** One page (1-based) of the server catalogue of type, for a pack id or category. */
    fun loadContentList(type: ModType, page: Int, packId: Int?, category: String?): Flow<Resource<List<ContentEntity>>>

    /** The "Favorites" or "Downloaded" rows of mod, again on every change. */
    fun observeContents(mod: ModType, filter: String): Flow<List<ContentEntity>>
}
