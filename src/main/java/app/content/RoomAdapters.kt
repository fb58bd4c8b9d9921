package app.content

import androidx.lifecycle.MutableLiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.ads.ContentEntity

/**
 * Room's entity adapter (androidx.room.EntityDeleteOrUpdateAdapter) with its query and binding open
 * to the DAO's statement runners (ContentUpsertAction, ContentLambda), which prepare the SQL the
 * DAO gives and bind each row through it.
 */
abstract class ContentEntityAdapter : EntityDeleteOrUpdateAdapter<ContentEntity>() {
    public abstract override fun createQuery(): String
    public abstract override fun bind(statement: SQLiteStatement, value: ContentEntity)
}

/** The insert and update adapters of one upsert (as androidx.room.EntityUpsertAdapter pairs them). */
class ContentUpsertAdapter(val insertAdapter: ContentEntityAdapter, val updateAdapter: ContentEntityAdapter)

// ContentEntity fields under the names the generated DAO code uses.
internal val ContentEntity.sizes get() = size
internal val ContentEntity.purchased get() = isPurchased
internal val ContentEntity.installed get() = isInstalled

/** LiveData.setValue under its shrunk name. */
internal fun <T> MutableLiveData<T>.k(value: T) = setValue(value)
