package app.content

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import app.ads.ContentEntity

@Dao
interface ContentDao {

    @Upsert
    suspend fun upsertContents(items: Array<ContentEntity>)

    @Update
    suspend fun updateContents(items: Array<ContentEntity>)

    @Query("SELECT * FROM content WHERE pack = :pack ORDER BY downloaded_at DESC")
    fun observeByPack(pack: String): Flow<List<ContentEntity>>

    @Query("SELECT * FROM content WHERE id = :id")
    fun observeById(id: Long): Flow<ContentEntity?>

    /**
     * Only rows with a download id and a status other than 8; the result has no ordering.
     */
    @Query("\n        SELECT * FROM content\n        WHERE download_id IS NOT NULL\n        and status <> 8\n        ")
    fun observeAll(): Flow<List<ContentEntity>>

    /**
     * Substring match on name, so a % or _ inside name also acts as a wildcard.
     */
    @Query("SELECT * FROM content WHERE name LIKE '%' || :name || '%' ORDER BY downloaded_at DESC")
    fun observeByName(name: String): Flow<List<ContentEntity>>


}
