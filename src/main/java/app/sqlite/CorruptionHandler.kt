/*
 * Removes database files when SQLite reports corruption. The raw database is wrapped through the
 * holder. A closed database has only its main file deleted. An open one has its attached paths
 * read, is closed, and then each attached file is deleted in a finally block.
 */
package app.sqlite

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import db.OpenHelper
import java.io.IOException

class CorruptionHandler(
    val callback: OpenHelper.Callback,
    val delegate: FrameworkOpenHelper.DatabaseHolder
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase) {
        val db = FrameworkOpenHelper.Helper.Companion.wrapDatabase(delegate, dbObj)
        val isOpen = db.delegate.isOpen

        if (!isOpen) {
            db.delegate.path?.let {
                OpenHelper.Callback.deleteDatabaseFile(it)
            }
            return
        }

        var attachedDbs: MutableList<Pair<String, String>>? = null
        try {
            try {
                // A failure here leaves attachedDbs null, so the finally block deletes only the
                // main path instead.
                attachedDbs = db.delegate.attachedDbs
            } catch (e: SQLiteException) {
            }
            try {
                db.close()
            } catch (e: IOException) {
            }
        }
        finally {
            if (attachedDbs != null) {
                for (it in attachedDbs) {
                    OpenHelper.Callback.deleteDatabaseFile(it.second)
                }
            } else {
                db.delegate.path?.let {
                    OpenHelper.Callback.deleteDatabaseFile(it)
                }
            }
        }
    }
}
