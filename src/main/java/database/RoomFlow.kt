package database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Room's flow builder (androidx.room.coroutines.createFlow) for the DAO's queries, which are typed
 * (Any?) -> Any?: the result type is the one the DAO method declares.
 */
object RoomFlow {
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> Any?): Flow<R> =
        androidx.room.coroutines.createFlow(db, false, tableNames, block) as Flow<R>
}
