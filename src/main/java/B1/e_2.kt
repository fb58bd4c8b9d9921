package B1

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Shrunk name of Room's statement utilities (androidx.room.util.SQLiteStatementUtil): h = getColumnIndexOrThrow. */
object e_2 {
    @JvmStatic
    fun h(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
