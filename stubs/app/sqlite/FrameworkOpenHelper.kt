// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (internal to sqlite-framework 2.5.0), under
// the name app.sqlite.ProviderFunction kind 0 uses: the helper's settings, the platform SQLiteOpenHelper it builds
// (Helper) and the holder of the wrapped database. Helper forwards the open callbacks to the Room callback through
// the library's own FrameworkSQLiteDatabase wrapper.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false
) {
    var writeAheadLoggingEnabled = false

    /** The wrapper of the open database, made once per platform database. */
    class DatabaseHolder {
        var db: SupportSQLiteDatabase? = null
    }

    class Helper(
        context: Context,
        name: String?,
        private val dbRef: DatabaseHolder,
        private val callback: SupportSQLiteOpenHelper.Callback
    ) : SQLiteOpenHelper(context, name, null, callback.version) {

        override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrapDatabase(dbRef, db))

        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrapDatabase(dbRef, db))

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(wrapDatabase(dbRef, db), oldVersion, newVersion)

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onDowngrade(wrapDatabase(dbRef, db), oldVersion, newVersion)

        override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrapDatabase(dbRef, db))

        companion object {
            fun wrapDatabase(refHolder: DatabaseHolder, sqLiteDatabase: SQLiteDatabase): SupportSQLiteDatabase {
                val current = refHolder.db
                if (current == null || !(current as FrameworkSQLiteDatabase).isDelegate(sqLiteDatabase)) {
                    return FrameworkSQLiteDatabase(sqLiteDatabase).also { refHolder.db = it }
                }
                return current
            }
        }
    }
}
