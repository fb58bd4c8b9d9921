/*
 * A closable connection that prepares SQL into a Cursor2 for binding and reading.
 */
package database

interface DatabaseConnection : AutoCloseable {
    fun prepare(sql: String): Cursor2
}
