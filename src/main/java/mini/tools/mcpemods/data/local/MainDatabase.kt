/*
 * Room database whose only data access point is the content DAO, built by MainDatabase_Impl.
 */
package mini.tools.mcpemods.data.local

import androidx.room.RoomDatabase
import app.content.ContentDao

abstract class MainDatabase : RoomDatabase() {
    abstract fun contentDao(): ContentDao
}
