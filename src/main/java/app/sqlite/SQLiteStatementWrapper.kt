package app.sqlite

import android.database.sqlite.SQLiteStatement
import db.Statement

/**
 * The same statement backs the base class, so binds and executes share one program.
 */
class SQLiteStatementWrapper(val statement: SQLiteStatement) : SQLiteProgramWrapper(statement), Statement {

    override fun execute() {
        statement.execute()
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }
}
