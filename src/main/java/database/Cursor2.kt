/*
 * A closable prepared statement: bind parameters by index, step through the result rows, then read
 * the columns of the current row by index.
 */
package database

interface Cursor2 : AutoCloseable {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindNull(index: Int)

    fun moveToFirst(): Boolean
    fun moveToNext(): Boolean
    fun reset()

    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    fun getString(index: Int): String?
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double
    fun isNull(index: Int): Boolean
}
