/*
 * Runs one of two callbacks chosen by kind, each casting the receiver and args to what it needs.
 * Kind 0 applies a batch of entity updates on an open SQLite connection through the DAO's update
 * adapter. Any other kind turns a download failure into a view model error and an analytics event.
 */
package app.content

import app.ads.ContentEntity
import app.content.viewmodel.ContentDetailViewModel
import analytics.AnalyticsBuilder as AnalyticsFactory
import app.base.BaseApplication
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import mini.moon.common.R

class ContentLambda(private val kind: Int, private val thisRef: Any, private val args: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val _connection = p1 as SQLiteConnection
            val updateAdapter = (thisRef as ContentDaoImpl).updateAdapter
            val rows = args as Array<ContentEntity?>
            // One UPDATE OR ABORT statement is prepared once and reused for every row: bind writes
            // all columns plus the id for the WHERE clause, step runs it and reset readies it for
            // the next row. Null entries are skipped, and use closes the statement even if a step
            // throws.
            _connection.prepare("UPDATE OR ABORT `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`size` = ?,`is_purchased` = ?,`is_installed` = ?,`mod` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?").use { st ->
                for (row in rows) {
                    if (row != null) {
                        updateAdapter.bind(st, row)
                        st.step()
                        st.reset()
                        getTotalChangedRows(_connection)
                    }
                }
            }
            Unit
        }
        else -> {
            val cause = p1 as Throwable
            val context = BaseApplication.instance!!
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = cm?.activeNetworkInfo
            val isInternetAvailable = cm != null && networkInfo != null && networkInfo.isConnectedOrConnecting
            // As in the content detail error path, offline failures carry the network error
            // message and all others carry none.
            val err = if (!isInternetAvailable) Throwable(context.getString(R.string.common_network_error_message)) else Throwable()
            (thisRef as ContentDetailViewModel).setError(err)

            // The event carries the entity's id and the cause's message, falling back to "Unknown
            // error" when the message is null.
            val params = hashMapOf(
                "id" to (args as ContentEntity).id.toString(),
                "message" to (cause.message ?: "Unknown error")
            )
            val analytics = AnalyticsFactory(BaseApplication.instance!!).create()
            val bundle = Bundle()
            for ((key, value) in params) {
                bundle.putString(key, value)
            }
            analytics.tracker.logEvent(bundle, "on_download_content_error")
            Unit
        }
    }
}
