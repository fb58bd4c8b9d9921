/*
 * Runs one of three operations chosen by a caller-supplied kind, with untyped argument and source
 * slots whose meaning depends on that kind. Kind 0 lists the favorited content of one mod as
 * ContentEntity objects, newest favorite first, using the same column mapping as the single-row
 * lookup. Kind 1 hands a StateSource and a MediatorLiveData to StateSource.refresh. Any other kind
 * builds a list of UI models from a ContentListHolder and passes it to the mediator. Callers must
 * pair each kind with the argument and source types its branch casts to.
 */
package app.content

import androidx.lifecycle.MediatorLiveData as F_2
import androidx.sqlite.SQLiteConnection
import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.IntListParser
import app.ads.ModTypes
import app.listing.ContentListHolder
import app.model.ContentUiModel
import app.state.StateSource

/**
 * Nothing is checked at construction; a mismatched kind, argument or source fails only when invoke
 * casts it.
 */
class FavoriteContentQuery(
    private val kind: Int,
    private val argument: Any?,
    private val source: Any?,
) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? =
        when (kind) {
            0 -> {
                // For kind 0 the argument is the mod value to match; a null argument throws here,
                // because the cast is to a non-null String.
                val mod = argument as String
                val database = source as ContentDaoImpl
                connection as SQLiteConnection
                // The filter guarantees every row has a favorite timestamp, and DESC puts the
                // latest first: favorites at 300 and 100 come back as 300, then 100.
                val statement =
                    connection.prepare(
                        "\n        SELECT * FROM content\n        WHERE favorite_at IS NOT NULL\n        and mod = ?\n        ORDER BY favorite_at DESC\n        ",
                    )
                try {
                    // The mod is bound to the single placeholder at index 1.
                    statement.bindText(1, mod)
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
                    // When no row matches, the result is an empty list, never null.
                    val result = ArrayList<ContentEntity>()
                    // Each step advances one row; the loop ends once step returns false after the
                    // last row.
                    while (statement.step()) {
                        val temp0 = statement.getLong(idIndex)
                        val temp1 = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        val temp2 = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                        val temp3 = if (statement.isNull(packIndex)) null else statement.getLong(packIndex).toInt()
                        val temp4 = if (statement.isNull(positionIndex)) null else statement.getLong(positionIndex).toInt()
                        val temp5 = if (statement.isNull(filesizeIndex)) null else statement.getDouble(filesizeIndex)
                        val temp6 = if (statement.isNull(supportVersionIndex)) null else statement.getText(supportVersionIndex)
                        val temp7 = if (statement.isNull(timestampIndex)) null else statement.getLong(timestampIndex)
                        val temp8 = if (statement.isNull(priceIndex)) null else statement.getDouble(priceIndex)
                        val temp9 = if (statement.isNull(sizeIndex)) null else statement.getText(sizeIndex)

                        // The size column's text, which may be null, is parsed into the list the
                        // entity stores.
                        val temp10 = IntListParser.parseIntList(temp9)

                        // Nonzero integers become true, 0 becomes false and NULL stays null, for
                        // both flags.
                        val temp11 =
                            if (statement.isNull(isPurchasedIndex)) null else statement.getLong(isPurchasedIndex).toInt() != 0
                        val temp12 =
                            if (statement.isNull(isInstalledIndex)) null else statement.getLong(isInstalledIndex).toInt() != 0
                        val temp13 = if (statement.isNull(modIndex)) null else statement.getText(modIndex)
                        // The mod type is derived only when the mod text is present.
                        val temp14 = temp13?.let { ModTypes.modTypeOf(it) }

                        // Because the query keeps only rows with favorite_at set, the null branch
                        // is not taken for rows of this query.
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
                                // A row with only some download columns set still builds a
                                // DownloadInfo here, reading every column through getLong.
                                DownloadInfo(
                                    statement.getLong(downloadIdIndex),
                                    statement.getLong(statusIndex).toInt(),
                                    statement.getLong(totalBytesIndex),
                                    statement.getLong(downloadedBytesIndex),
                                    statement.getLong(downloadedAtIndex),
                                )
                            }
                        // The argument order must match the ContentEntity constructor, which takes
                        // the size list, favorite and download before the flags and mod type.
                        val item =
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
                        // Rows are appended in query order, so the list keeps the
                        // newest-favorite-first order.
                        result.add(item)
                    }
                    result
                } finally {
                    // The statement is closed even when mapping a row throws partway through the
                    // loop.
                    statement.close()
                }
            }
            1 -> {
                // For kind 1 the argument is cast to StateSource and the source to a
                // star-projected MediatorLiveData before both are handed to refresh.
                StateSource.refresh(argument as StateSource, source as F_2<*>)
                Unit
            }
            else -> {
                // Any kind other than 0 or 1, such as 2 or -1, reaches this branch; here source
                // and argument swap roles, with source holding the list holder.
                val items: List<ContentUiModel> = (source as ContentListHolder).buildItems()
                (argument as F_2<List<ContentUiModel>>).k(items)
                // Kinds 1 and above return Unit; only kind 0 returns data.
                Unit
            }
        }
}
