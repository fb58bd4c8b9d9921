/*
 * Room implementation of MainDatabase for one table, content. It builds the DAO lazily, tracks
 * changes to that table only, hands opening and schema work to ContentDbCallback, and declares no
 * auto-migrations or type converters.
 */
package mini.tools.mcpemods.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.content.ContentDao
import app.content.ContentDaoImpl as ContentDao_Impl
import app.content.ContentDbCallback
import kotlin.reflect.KClass

class MainDatabase_Impl : MainDatabase() {
  /**
   * Created once on the first contentDao() call and reused afterwards, bound to this database.
   */
  private val _contentDao: Lazy<ContentDao> = lazy {
    ContentDao_Impl(this)
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, invalidation observers see changes to content alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "content")
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    return ContentDbCallback(this)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet()
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // ContentDao is registered with an empty converter list.
    _typeConvertersMap.put(ContentDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Clears only the content table, the single table this database knows.
    super.performClear(false, "content")
  }

  /** Lets the open delegate start change tracking (protected in RoomDatabase). */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override fun contentDao(): ContentDao {
    return this._contentDao.value
  }
}
