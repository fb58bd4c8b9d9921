/*
 * Opens the database at a path and returns a DatabaseConnection for preparing statements.
 */
package database

interface DatabaseDriver {
    fun open(path: String): DatabaseConnection
}
