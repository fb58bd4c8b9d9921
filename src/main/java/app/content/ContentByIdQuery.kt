/*
 * Reads one row of the content table by id, or reacts to an updated content model on the detail
 * screen, depending on which constructor built the object. Both paths share one invoke, and a
 * private kind tag picks the branch. Kind 0 expects a SQLiteConnection and returns a
 * ContentEntity, or null when no row matches. Kind 1 expects a ContentUiModel, or null, and
 * publishes it to the view model. When a download the view model is tracking has finished or
 * failed, it clears the job, signals the outcome and logs an analytics event keyed by the content
 * id.
 */
package app.content

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.IntListParser
import app.ads.ModTypes
import analytics.AnalyticsBuilder
import app.base.BaseApplication
import app.content.viewmodel.CancelDownloadCoroutine
import app.content.viewmodel.ContentDetailViewModel
import app.model.ContentUiModel
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so only the two secondary constructors can set kind, and
 * each pairs kind with the source type that invoke later casts to.
 */
class ContentByIdQuery private constructor(
    private val kind: Int,
    private val contentId: Long,
    private val source: Any,
) : (Any?) -> Any? {
    /**
     * Builds the database-lookup variant, kind 0.
     */
    constructor(
        contentId: Long,
        dao: ContentDaoImpl,
    ) : this(0, contentId, dao)

    /**
     * Builds the detail-screen variant, kind 1, which receives models rather than a connection.
     */
    constructor(
        viewModel: ContentDetailViewModel,
        contentId: Long,
    ) : this(1, contentId, viewModel)

    /**
     * The parameter is typed Any? because one invoke serves both variants; an argument of the
     * wrong type fails with ClassCastException at the cast in its branch.
     */
    override fun invoke(connection: Any?): Any? =
        when (kind) {
            0 -> {
                val dao = source as ContentDaoImpl
                // This bare cast smart-casts connection for the prepare call and throws if it is
                // not a SQLiteConnection.
                connection as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM content WHERE id = ?")
                try {
                    // Parameter indices are 1-based; the id is bound rather than spliced into the
                    // SQL text.
                    statement.bindLong(1, contentId)
                    // Column indices of the content table
                    val idIndex = B1.e_2.h(statement, "id")
                    val nameIndex = B1.e_2.h(statement, "name")
                    val descriptionIndex = B1.e_2.h(statement, "description")
                    val packIndex = B1.e_2.h(statement, "pack")
                    val positionIndex = B1.e_2.h(statement, "position")
                    val filesizeIndex = B1.e_2.h(statement, "filesize")
                    val supportVersionIndex = B1.e_2.h(statement, "support_version")
                    val timestampIndex = B1.e_2.h(statement, "timestamp")
                    val priceIndex = B1.e_2.h(statement, "price")
                    val sizeIndex = B1.e_2.h(statement, "size")
                    val isPurchasedIndex = B1.e_2.h(statement, "is_purchased")
                    val isInstalledIndex = B1.e_2.h(statement, "is_installed")
                    val modIndex = B1.e_2.h(statement, "mod")
                    val favoriteAtIndex = B1.e_2.h(statement, "favorite_at")
                    val downloadIdIndex = B1.e_2.h(statement, "download_id")
                    val statusIndex = B1.e_2.h(statement, "status")
                    val totalBytesIndex = B1.e_2.h(statement, "total_bytes")
                    val downloadedBytesIndex = B1.e_2.h(statement, "downloaded_bytes")
                    val downloadedAtIndex = B1.e_2.h(statement, "downloaded_at")
                    // step is called once, so only the first matching row is mapped; when the
                    // query yields no row, the branch returns null.
                    if (statement.step()) {
                        // The id is read without a null check, unlike every other content column.
                        val temp0 = statement.getLong(idIndex)
                        val temp1 = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val temp2 = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // truncates values outside the Int range.
                        val temp3 = if (statement.isNull(packIndex)) null else statement.getLong(packIndex).toInt()
                        val temp4 = if (statement.isNull(positionIndex)) null else statement.getLong(positionIndex).toInt()
                        val temp5 = if (statement.isNull(filesizeIndex)) null else statement.getDouble(filesizeIndex)
                        val temp6 = if (statement.isNull(supportVersionIndex)) null else statement.getText(supportVersionIndex)
                        val temp7 = if (statement.isNull(timestampIndex)) null else statement.getLong(timestampIndex)
                        val temp8 = if (statement.isNull(priceIndex)) null else statement.getDouble(priceIndex)
                        val temp9 = if (statement.isNull(sizeIndex)) null else statement.getText(sizeIndex)
                        // The entity keeps the list parsed from the size text, not the text
                        // itself; a NULL size passes null to the parser.
                        val temp10 = IntListParser.parseIntList(temp9)

                        // Flags are stored as integers: 0 gives false, any other value gives true
                        // (for example 2 gives true), and NULL stays null.
                        val temp11 =
                            if (statement.isNull(isPurchasedIndex)) null else statement.getLong(isPurchasedIndex).toInt() != 0
                        val temp12 =
                            if (statement.isNull(isInstalledIndex)) null else statement.getLong(isInstalledIndex).toInt() != 0
                        val temp13 = if (statement.isNull(modIndex)) null else statement.getText(modIndex)
                        // The mod text is converted only when present, so a NULL mod column gives
                        // a null mod type.
                        val temp14 = temp13?.let { ModTypes.modTypeOf(it) }

                        // A FavoriteInfo exists exactly when favorite_at is set; it carries only
                        // that timestamp.
                        val temp15 =
                            if (statement.isNull(favoriteAtIndex)) {
                                null
                            } else {
                                FavoriteInfo(
                                    statement.getLong(favoriteAtIndex),
                                )
                            }

                        // No download record when every download column is null
                        val temp16 =
                            if (statement.isNull(downloadIdIndex) &&
                                statement.isNull(statusIndex) &&
                                statement.isNull(totalBytesIndex) &&
                                statement.isNull(downloadedBytesIndex) &&
                                statement.isNull(downloadedAtIndex)
                            ) {
                                null
                            } else {
                                // If even one download column is non-null, all five are read
                                // through getLong with no per-column null check.
                                DownloadInfo(
                                    statement.getLong(downloadIdIndex),
                                    statement.getLong(statusIndex).toInt(),
                                    statement.getLong(totalBytesIndex),
                                    statement.getLong(downloadedBytesIndex),
                                    statement.getLong(downloadedAtIndex),
                                )
                            }
                        // The argument order differs from the column order: the parsed size list,
                        // favorite and download come before the purchased, installed and mod
                        // values, and must keep matching the ContentEntity constructor.
                        ContentEntity(
                            temp0,
                            temp1,
                            temp2,
                            temp3,
                            temp4,
                            temp5,
                            temp6,
                            temp7,
                            temp8,
                            temp10,
                            temp15,
                            temp16,
                            temp11,
                            temp12,
                            temp14,
                        )
                    } else {
                        null
                    }
                } finally {
                    // Runs whether mapping succeeds or throws, so the prepared statement is always
                    // released.
                    statement.close()
                }
            }
            else -> {
                // In this variant the invoke parameter carries the latest model, or null, which
                // skips every step below.
                val entity = connection as ContentUiModel?
                val viewModel = source as ContentDetailViewModel
                if (entity != null) {
                    // The model is published before the status checks, so observers see every
                    // update, including ones that change no download state.
                    viewModel.contentLiveData.k(entity)
                    val download = entity.downloadInfo
                    // Status 8: the running download finished
                    if (download != null &&
                        download.status == 8 &&
                        viewModel.downloadJob != null
                    ) {
                        viewModel.downloadJob = null
                        viewModel.downloadSuccess.k(Unit)
                        // The !! throws NullPointerException if the application instance has not
                        // been set.
                        val application = BaseApplication.instance!!
                        // The one-entry map is copied into a Bundle as string extras, giving the
                        // id as text.
                        val params = hashMapOf(Pair("id", contentId.toString()))
                        val analytics = AnalyticsBuilder(application).build()
                        val bundle = Bundle()
                        for ((key, value) in params) {
                            bundle.putString(key, value)
                        }
                        // The success and error branches differ in this event name and in how the
                        // view model is notified.
                        analytics.tracker().logEvent(bundle, "on_download_content_success")
                    } else if (download != null &&
                        download.status == 16 &&
                        viewModel.downloadJob != null
                    ) {
                        // Status 16: the running download failed
                        viewModel.downloadJob = null
                        // The error posted is a bare Throwable with no message or cause.
                        viewModel.postNetworkAwareError(Throwable())
                        // The cancel coroutine is launched in viewModelScope and is not awaited,
                        // so the analytics event below is logged before cancellation finishes, and
                        // cancellation stops if the view model is cleared.
                        viewModel.viewModelScope.launch { CancelDownloadCoroutine(viewModel).invokeSuspend() }
                        val application = BaseApplication.instance!!
                        val params = hashMapOf(Pair("id", contentId.toString()))
                        val analytics = AnalyticsBuilder(application).build()
                        val bundle = Bundle()
                        for ((key, value) in params) {
                            bundle.putString(key, value)
                        }
                        analytics.tracker().logEvent(bundle, "on_download_content_error")
                    }
                }
                // Both outcomes of this branch return Unit rather than null.
                Unit
            }
        }
}
