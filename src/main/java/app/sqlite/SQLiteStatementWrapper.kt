/*
 * Adds the execute and simple-query methods of SupportSQLiteStatement. Each one forwards to the
 * same SQLiteStatement that the parent class binds arguments on.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement as Statement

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

    override fun simpleQueryForLong(): Long {
        return statement.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return statement.simpleQueryForString()
    }
}
