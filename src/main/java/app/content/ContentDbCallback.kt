/*
 * Creates, opens and checks the database file that holds the `content` table. createAllTables
 * builds that table and the master table, then stores the identity hash under id 42; the base
 * class receives version 1 and two hash strings. onOpen hands each connection to the database's
 * invalidation tracker, and onPostMigrate drops FTS sync triggers. onValidateSchema compares the
 * expected column set with what the file actually has and returns a failure that shows both when
 * they differ.
 */
package app.content

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import mini.tools.mcpemods.data.local.MainDatabase_Impl

@Suppress("LocalVariableName", "MoveLambdaOutsideParentheses")
public class ContentDbCallback(
    private val database: MainDatabase_Impl,
) : RoomOpenDelegate(1, "57606d1fc5cbdbb03f50def56b5cc6e0", "19e188e12e71ab1b975721f1c1e260c1") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // Column names and types here must agree with the ContentDaoImpl binders and the Column
    // entries in onValidateSchema. Only `id` is NOT NULL, and it is the sole primary key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `pack` INTEGER, `position` INTEGER, `filesize` REAL, `support_version` TEXT, `timestamp` INTEGER, `price` REAL, `size` TEXT, `is_purchased` INTEGER, `is_installed` INTEGER, `mod` TEXT, `favorite_at` INTEGER, `download_id` INTEGER, `status` INTEGER, `total_bytes` INTEGER, `downloaded_bytes` INTEGER, `downloaded_at` INTEGER, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single row at id 42, so running this again overwrites the hash
    // instead of adding a row. The text matches the first hash passed to RoomOpenDelegate.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57606d1fc5cbdbb03f50def56b5cc6e0')")
  }

  /**
   * Only `content` is dropped; room_master_table stays in place.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `content`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  @Suppress("RedundantSuppression","UNCHECKED_CAST", "REDUNDANT_PROJECTION", "REMOVAL")
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Each Column gives the name, type, not-null flag, primary key position (1 for id, 0
    // elsewhere), default value and a created-from flag.
    val _columnsContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsContent.put("id", Column("id", "INTEGER", true, 1, null, 1))
    _columnsContent.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsContent.put("description", Column("description", "TEXT", false, 0, null, 1))
    _columnsContent.put("pack", Column("pack", "INTEGER", false, 0, null, 1))
    _columnsContent.put("position", Column("position", "INTEGER", false, 0, null, 1))
    _columnsContent.put("filesize", Column("filesize", "REAL", false, 0, null, 1))
    _columnsContent.put("support_version", Column("support_version", "TEXT", false, 0, null, 1))
    _columnsContent.put("timestamp", Column("timestamp", "INTEGER", false, 0, null, 1))
    _columnsContent.put("price", Column("price", "REAL", false, 0, null, 1))
    _columnsContent.put("size", Column("size", "TEXT", false, 0, null, 1))
    _columnsContent.put("is_purchased", Column("is_purchased", "INTEGER", false, 0, null, 1))
    _columnsContent.put("is_installed", Column("is_installed", "INTEGER", false, 0, null, 1))
    _columnsContent.put("mod", Column("mod", "TEXT", false, 0, null, 1))
    _columnsContent.put("favorite_at", Column("favorite_at", "INTEGER", false, 0, null, 1))
    _columnsContent.put("download_id", Column("download_id", "INTEGER", false, 0, null, 1))
    _columnsContent.put("status", Column("status", "INTEGER", false, 0, null, 1))
    _columnsContent.put("total_bytes", Column("total_bytes", "INTEGER", false, 0, null, 1))
    _columnsContent.put("downloaded_bytes", Column("downloaded_bytes", "INTEGER", false, 0, null, 1))
    _columnsContent.put("downloaded_at", Column("downloaded_at", "INTEGER", false, 0, null, 1))
    // Empty sets record that the expected table has no foreign keys and no indices.
    val _foreignKeysContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesContent: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoContent: TableInfo = TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent)
    val _existingContent: TableInfo = read(connection, "content")
    // A difference in any column's type, nullability or key position fails here, and the message
    // prints the expected and found TableInfo one after the other.
    if (!_infoContent.equals(_existingContent)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |content(mini.tools.mcpemods.data.entity.ContentEntity).
          | Expected:
          |""".trimMargin() + _infoContent + """
          |
          | Found:
          |""".trimMargin() + _existingContent)
    }
    // A match reports success with no message.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
