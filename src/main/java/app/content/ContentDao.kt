package app.content

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import app.ads.ContentEntity
import app.ads.DownloadInfo

@Dao
interface ContentDao {

    @Upsert
    suspend fun insert(vararg items: ContentEntity)

    @Update
    suspend fun update(vararg items: ContentEntity)

    @Query("SELECT * FROM content WHERE download_id IS NOT NULL and status = 8 and mod = :mod ORDER BY downloaded_at DESC")
    fun observeDownloaded(mod: String): Flow<List<ContentEntity>>

    /**
     * Writes only the five download columns of one row (all NULL for a null info), leaving its
     * favourite and purchase state as they are.
     */
    @Query("UPDATE content SET download_id = :downloadId, status = :status, total_bytes = :totalBytes, downloaded_bytes = :downloadedBytes, downloaded_at = :downloadedAt WHERE id = :id")
    suspend fun updateDownloadInfo(id: Long, info: DownloadInfo?)

    @Query("SELECT * FROM content WHERE id = :id")
    fun observeById(id: Long): Flow<ContentEntity?>

    /**
     * Only rows with a download id and a status other than 8; the result has no ordering.
     */
    @Query("\n        SELECT * FROM content\n        WHERE download_id IS NOT NULL\n        and status <> 8\n        ")
    fun observeAll(): Flow<List<ContentEntity>>

    /**
     * Favourites of one mod, most recently favourited first.
     */
    @Query("SELECT * FROM content WHERE favorite_at IS NOT NULL and mod = :mod ORDER BY favorite_at DESC")
    fun observeFavorites(mod: String): Flow<List<ContentEntity>>


}
