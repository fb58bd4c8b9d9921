/*
 * Inserts each non-null entity on an open SQLite connection and, when the insert is rejected as a
 * duplicate, updates the existing row instead. It uses the insert and update adapters held by the
 * DAO's upsert adapter.
 */
package app.content

import app.ads.ContentEntity
import android.database.SQLException
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class ContentUpsertAction(private val dao: ContentDaoImpl, private val items: Array<out ContentEntity?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        val upsertAdapter = dao.upsertAdapter
        for (row in items) {
            if (row == null) {
                continue
            }
            try {
                // Each row gets its own insert statement, which use closes once it has been
                // stepped.
                _connection.prepare("INSERT INTO `content` (`id`,`name`,`description`,`pack`,`position`,`filesize`,`support_version`,`timestamp`,`price`,`size`,`is_purchased`,`is_installed`,`mod`,`favorite_at`,`download_id`,`status`,`total_bytes`,`downloaded_bytes`,`downloaded_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { st ->
                    upsertAdapter.insertAdapter.bind(st, row)
                    st.step()
                }
            } catch (ex: SQLException) {
                // A unique constraint violation turns the insert into an update of the existing row
                val msg = ex.message ?: throw ex
                // A duplicate is recognised only from the exception message, which must mention
                // unique or contain one of the two codes. For example, inserting id 5 when row 5
                // exists rewrites every column of row 5, favourite and download state included. An
                // exception without a message, or with any other message, is rethrown and ends the
                // loop.
                if (msg.contains("unique", ignoreCase = true) || msg.contains("2067") || msg.contains("1555")) {
                    if (row != null) {
                        upsertAdapter.updateAdapter.let { updAdapter ->
                            _connection.prepare("UPDATE `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`size` = ?,`is_purchased` = ?,`is_installed` = ?,`mod` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?").use { st ->
                                updAdapter.bind(st, row)
                                st.step()
                            }
                        }
                        getTotalChangedRows(_connection)
                    }
                } else {
                    throw ex
                }
            }
            Unit
        }
        return Unit
    }
}
