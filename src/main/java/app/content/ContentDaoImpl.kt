/*
 * Maps ContentEntity objects onto rows of the `content` table and gives callers suspend writes and
 * Flow streams over that table. The init block builds one UPDATE adapter, plus an upsert adapter
 * that pairs an INSERT adapter with a second UPDATE adapter. All three bind the same nineteen
 * columns in the same order: Booleans become 1 or 0, the mod becomes its folder name, the size
 * list becomes text through the shared converters, and the nested favorite and download records
 * are spread over their flat columns. Writes run through performSuspending on the given database,
 * and reads are handed to RoomFlow together with the `content` table name.
 */
package app.content

import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.IntListParser
import app.ads.ModType
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import database.RoomFlow
import kotlinx.coroutines.flow.Flow

@Suppress(
    "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "UNUSED_ANONYMOUS_PARAMETER")
/**
 * Every member works against the single RoomDatabase passed in, and the adapters are created once,
 * in init, rather than per call.
 */
public class ContentDaoImpl(
    private val database: RoomDatabase,
) : ContentDao {
  /**
   * One converter instance serves all three bind methods for the `size` column, so changing its
   * text format changes what every write path stores.
   */
  internal val converters: IntListParser = IntListParser()

  /**
   * Its query is an UPDATE keyed on `id`.
   */
  internal val updateAdapter: ContentEntityAdapter

  /**
   * Wraps an INSERT adapter and an UPDATE adapter for the same entity; ContentUpsertAdapter
   * decides which one runs, and each binder must fill the columns in the order its own query text
   * lists them.
   */
  internal val upsertAdapter: ContentUpsertAdapter

  init {
    this.updateAdapter = object : ContentEntityAdapter() {
      override fun createQuery(): String {
        // Twenty placeholders: nineteen SET values followed by the WHERE id, so bind must fill
        // index 20 as well. Setting `id` to its own value leaves the key unchanged.
        return "UPDATE `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`size` = ?,`is_purchased` = ?,`is_installed` = ?,`mod` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?"
      }

      // Indices must follow the column order in createQuery. A shifted index would write a value
      // into the neighbouring column without any error, as long as the types are accepted.
      override fun bind(statement: SQLiteStatement, value: ContentEntity) {
        // The non-null id is bound at 1 for the SET clause and bound again at 20 for the WHERE
        // clause.
        statement.bindLong(1, value.id)
        val _tmpName: String? = value.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = value.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPack: Int? = value.pack
        if (_tmpPack == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPack.toLong())
        }
        val _tmpPosition: Int? = value.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPosition.toLong())
        }
        val _tmpFileSize: Double? = value.fileSize
        if (_tmpFileSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpFileSize)
        }
        val _tmpSupportVersion: String? = value.supportVersion
        if (_tmpSupportVersion == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSupportVersion)
        }
        val _tmpTimestamp: Long? = value.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTimestamp)
        }
        val _tmpPrice: Double? = value.price
        if (_tmpPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPrice)
        }
        val _tmpSizes: List<Int>? = value.sizes
        // Whatever text the converter returns is stored in `size`; if it returns null, the column
        // gets NULL.
        val _tmp: String? = this@ContentDaoImpl.converters.convertSizesToString(_tmpSizes)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpPurchased: Boolean? = value.purchased
        // Three-state mapping: true becomes 1, false becomes 0 and null stays NULL, so an unknown
        // flag stays distinct from false.
        val _tmp_1: Int? = if (_tmpPurchased == null) null else if (_tmpPurchased) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmpInstalled: Boolean? = value.installed
        val _tmp_2: Int? = if (_tmpInstalled == null) null else if (_tmpInstalled) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmp_3: ModType? = value.mod
        // The mod is stored as its folderName text. A null mod, or a null folderName, gives NULL.
        val _tmp_4: String? = _tmp_3?.folderName
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmpFavoriteInfo: FavoriteInfo? = value.favoriteInfo
        // FavoriteInfo has only one column. A present record writes its favoriteAt value, and a
        // null record writes NULL.
        if (_tmpFavoriteInfo != null) {
          statement.bindLong(14, _tmpFavoriteInfo.favoriteAt)
        } else {
          statement.bindNull(14)
        }
        val _tmpDownloadInfo: DownloadInfo? = value.downloadInfo
        // The five download columns are written as a group. With a DownloadInfo, all five get its
        // values, with status widened from Int to Long. Without one, all five are NULL, so this
        // binder never leaves part of a download record in the row.
        if (_tmpDownloadInfo != null) {
          statement.bindLong(15, _tmpDownloadInfo.downloadId)
          statement.bindLong(16, _tmpDownloadInfo.status.toLong())
          statement.bindLong(17, _tmpDownloadInfo.totalBytes)
          statement.bindLong(18, _tmpDownloadInfo.downloadedBytes)
          statement.bindLong(19, _tmpDownloadInfo.downloadedAt)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Second binding of id, for WHERE; if no row has this id, the UPDATE changes nothing.
        statement.bindLong(20, value.id)
      }
    }
    // The first adapter passed is the INSERT and the second is the UPDATE.
    this.upsertAdapter = ContentUpsertAdapter(object : ContentEntityAdapter() {
      override fun createQuery(): String {
        // Nineteen placeholders and no WHERE clause, so the binder below stops at index 19.
        return "INSERT INTO `content` (`id`,`name`,`description`,`pack`,`position`,`filesize`,`support_version`,`timestamp`,`price`,`size`,`is_purchased`,`is_installed`,`mod`,`favorite_at`,`download_id`,`status`,`total_bytes`,`downloaded_bytes`,`downloaded_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Indices 1 to 19 are bound exactly as in updateAdapter's bind; a column added to the table
      // needs the same change in all three binders.
      override fun bind(statement: SQLiteStatement, value: ContentEntity) {
        statement.bindLong(1, value.id)
        val _tmpName: String? = value.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = value.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPack: Int? = value.pack
        if (_tmpPack == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPack.toLong())
        }
        val _tmpPosition: Int? = value.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPosition.toLong())
        }
        val _tmpFileSize: Double? = value.fileSize
        if (_tmpFileSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpFileSize)
        }
        val _tmpSupportVersion: String? = value.supportVersion
        if (_tmpSupportVersion == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSupportVersion)
        }
        val _tmpTimestamp: Long? = value.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTimestamp)
        }
        val _tmpPrice: Double? = value.price
        if (_tmpPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPrice)
        }
        val _tmpSizes: List<Int>? = value.sizes
        val _tmp: String? = this@ContentDaoImpl.converters.convertSizesToString(_tmpSizes)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpPurchased: Boolean? = value.purchased
        val _tmp_1: Int? = if (_tmpPurchased == null) null else if (_tmpPurchased) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmpInstalled: Boolean? = value.installed
        val _tmp_2: Int? = if (_tmpInstalled == null) null else if (_tmpInstalled) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmp_3: ModType? = value.mod
        val _tmp_4: String? = _tmp_3?.folderName
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmpFavoriteInfo: FavoriteInfo? = value.favoriteInfo
        if (_tmpFavoriteInfo != null) {
          statement.bindLong(14, _tmpFavoriteInfo.favoriteAt)
        } else {
          statement.bindNull(14)
        }
        val _tmpDownloadInfo: DownloadInfo? = value.downloadInfo
        if (_tmpDownloadInfo != null) {
          statement.bindLong(15, _tmpDownloadInfo.downloadId)
          statement.bindLong(16, _tmpDownloadInfo.status.toLong())
          statement.bindLong(17, _tmpDownloadInfo.totalBytes)
          statement.bindLong(18, _tmpDownloadInfo.downloadedBytes)
          statement.bindLong(19, _tmpDownloadInfo.downloadedAt)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
      }
    }, object : ContentEntityAdapter() {
      override fun createQuery(): String {
        // Same text and bindings as updateAdapter's query. Keep both in step with the table
        // definition.
        return "UPDATE `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`size` = ?,`is_purchased` = ?,`is_installed` = ?,`mod` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?"
      }

      override fun bind(statement: SQLiteStatement, value: ContentEntity) {
        statement.bindLong(1, value.id)
        val _tmpName: String? = value.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDescription: String? = value.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPack: Int? = value.pack
        if (_tmpPack == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPack.toLong())
        }
        val _tmpPosition: Int? = value.position
        if (_tmpPosition == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPosition.toLong())
        }
        val _tmpFileSize: Double? = value.fileSize
        if (_tmpFileSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpFileSize)
        }
        val _tmpSupportVersion: String? = value.supportVersion
        if (_tmpSupportVersion == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSupportVersion)
        }
        val _tmpTimestamp: Long? = value.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTimestamp)
        }
        val _tmpPrice: Double? = value.price
        if (_tmpPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPrice)
        }
        val _tmpSizes: List<Int>? = value.sizes
        val _tmp: String? = this@ContentDaoImpl.converters.convertSizesToString(_tmpSizes)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
        val _tmpPurchased: Boolean? = value.purchased
        val _tmp_1: Int? = if (_tmpPurchased == null) null else if (_tmpPurchased) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1.toLong())
        }
        val _tmpInstalled: Boolean? = value.installed
        val _tmp_2: Int? = if (_tmpInstalled == null) null else if (_tmpInstalled) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmp_3: ModType? = value.mod
        val _tmp_4: String? = _tmp_3?.folderName
        if (_tmp_4 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_4)
        }
        val _tmpFavoriteInfo: FavoriteInfo? = value.favoriteInfo
        if (_tmpFavoriteInfo != null) {
          statement.bindLong(14, _tmpFavoriteInfo.favoriteAt)
        } else {
          statement.bindNull(14)
        }
        val _tmpDownloadInfo: DownloadInfo? = value.downloadInfo
        if (_tmpDownloadInfo != null) {
          statement.bindLong(15, _tmpDownloadInfo.downloadId)
          statement.bindLong(16, _tmpDownloadInfo.status.toLong())
          statement.bindLong(17, _tmpDownloadInfo.totalBytes)
          statement.bindLong(18, _tmpDownloadInfo.downloadedBytes)
          statement.bindLong(19, _tmpDownloadInfo.downloadedAt)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Index 20 is the WHERE id, which the INSERT binder above has no slot for.
        statement.bindLong(20, value.id)
      }
    })
  }

  /**
   * Hands ContentUpsertAction to performSuspending with write access inside a transaction, so all
   * items of one call share that transaction.
   */
  public override suspend fun insert(vararg items: ContentEntity) { performSuspending(database, false, true, ContentUpsertAction(this, items)) }

  /**
   * Each observe method passes only the table name `content` to RoomFlow, along with the query
   * object that reads the rows; mod goes to ModContentQuery unchanged.
   */
  public override fun observeDownloaded(mod: String): Flow<List<ContentEntity>> = RoomFlow.createFlow(database, arrayOf("content"), ModContentQuery(mod, this))

  public override fun observeById(id: Long): Flow<ContentEntity?> = RoomFlow.createFlow(database, arrayOf("content"), ContentByIdQuery(id, this))

  public override fun observeAll(): Flow<List<ContentEntity>> = RoomFlow.createFlow(database, arrayOf("content"), AppLambda(this, 0))

  public override fun observeFavorites(mod: String): Flow<List<ContentEntity>> = RoomFlow.createFlow(database, arrayOf("content"), FavoriteContentQuery(0, mod, this))

  /**
   * Changes only the five download columns of the row with this id and leaves every other column
   * as it is; a null info clears all five. For example, id 7 with a null info binds NULL at 1 to 5
   * and 7 at 6.
   */
  public override suspend fun updateDownloadInfo(id: Long, info: DownloadInfo?) {
    performSuspending(database, false, true) { connection ->
      connection.prepare("UPDATE `content` SET `download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?").use { st ->
        if (info != null) {
          st.bindLong(1, info.downloadId)
          st.bindLong(2, info.status.toLong())
          st.bindLong(3, info.totalBytes)
          st.bindLong(4, info.downloadedBytes)
          st.bindLong(5, info.downloadedAt)
        } else {
          // Indices 1 to 5 are the download columns; index 6 is still bound to the id below.
          for (i in 1..5) st.bindNull(i)
        }
        st.bindLong(6, id)
        // One step runs the UPDATE; use closes the statement afterwards, even if step throws.
        st.step()
      }
    }
  }

  /**
   * ContentLambda with kind 0 receives the items and runs with the same write-and-transaction
   * flags as insert.
   */
  override suspend fun update(vararg items: ContentEntity) { performSuspending(database, false, true, ContentLambda(0, this, items)) }
}
