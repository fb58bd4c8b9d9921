/*
 * Lets a SupportSQLiteQuery bind its arguments onto the framework query just before SQLiteDatabase
 * builds the cursor.
 */
package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery as CursorBinding

class TrackingCursorFactory(val key: CursorBinding) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?, driverIn: SQLiteCursorDriver?, editTo: String?, queryIn: SQLiteQuery?
    ): Cursor {

        // Bind the pending arguments to the compiled query before the cursor is created.
        val query = SQLiteProgramWrapper(queryIn!!)
        key.bindTo(query)

        // The cursor wraps the same queryIn that was just bound; queryIn!! throws if the database
        // passes null.
        val cursor = SQLiteCursor(driverIn, editTo, queryIn)

        return cursor
    }
}
