/*
 * Lists the content rows of one mod that have a download record with status 8, ordered by newest
 * downloaded_at first. The connection is passed in at invoke time, while the mod is fixed at
 * construction. Each row is mapped into a ContentEntity with the same column handling used by the
 * other content queries, and the statement is closed on every exit.
 */
package app.content

import androidx.sqlite.SQLiteConnection
import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.IntListParser
import app.ads.ModTypes

/**
 * The mod filter is fixed per instance, so a different mod needs a new query object.
 */
class ModContentQuery(
    private val mod: String,
    private val database: ContentDaoImpl,
) : (Any?) -> Any? {
    /**
     * The parameter is typed Any? to fit the function type, and anything other than a
     * SQLiteConnection throws at the cast below.
     */
    override fun invoke(connection: Any?): Any? {
        connection as SQLiteConnection
        // Only rows with a non-null download_id, status 8 and the given mod are returned, ordered
        // by downloaded_at DESC, so a download at 500 precedes one at 200.
        val statement =
            connection.prepare(
                "\n        SELECT * FROM content\n        WHERE download_id IS NOT NULL\n        and status = 8\n        and mod = ?\n        ORDER BY downloaded_at DESC\n        ",
            )
        try {
            // The mod text is bound to the single placeholder at index 1.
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
            // The list stays empty when nothing matches, and the method never returns null.
            val result = ArrayList<ContentEntity>()
            while (statement.step()) {
                val temp0 = statement.getLong(idIndex)
                val temp1 = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val temp2 = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                // Integer columns are read as Long and narrowed with toInt, which truncates values
                // outside the Int range.
                val temp3 = if (statement.isNull(packIndex)) null else statement.getLong(packIndex).toInt()
                val temp4 = if (statement.isNull(positionIndex)) null else statement.getLong(positionIndex).toInt()
                val temp5 = if (statement.isNull(filesizeIndex)) null else statement.getDouble(filesizeIndex)
                val temp6 = if (statement.isNull(supportVersionIndex)) null else statement.getText(supportVersionIndex)
                val temp7 = if (statement.isNull(timestampIndex)) null else statement.getLong(timestampIndex)
                val temp8 = if (statement.isNull(priceIndex)) null else statement.getDouble(priceIndex)
                val temp9 = if (statement.isNull(sizeIndex)) null else statement.getText(sizeIndex)

                // The stored size is the parsed list, not the raw column text.
                val temp10 = IntListParser.parseIntList(temp9)

                // Flags map 0 to false, any other integer to true and NULL to null.
                val temp11 =
                    if (statement.isNull(isPurchasedIndex)) null else statement.getLong(isPurchasedIndex).toInt() != 0
                val temp12 =
                    if (statement.isNull(isInstalledIndex)) null else statement.getLong(isInstalledIndex).toInt() != 0
                val temp13 = if (statement.isNull(modIndex)) null else statement.getText(modIndex)
                // The mod type is derived only from non-null mod text; with the filter on mod it
                // is present for every row.
                val temp14 = temp13?.let { ModTypes.modTypeOf(it) }

                // Favorites are independent of the download filter, so rows here may or may not
                // carry a FavoriteInfo.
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
                        // The WHERE clause requires download_id and status, so every row reaches
                        // this branch and gets a DownloadInfo.
                        DownloadInfo(
                            statement.getLong(downloadIdIndex),
                            statement.getLong(statusIndex).toInt(),
                            statement.getLong(totalBytesIndex),
                            statement.getLong(downloadedBytesIndex),
                            statement.getLong(downloadedAtIndex),
                        )
                    }
                // The arguments follow the ContentEntity constructor order, not the column order.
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
                result.add(item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the list reaches the caller.
            return result
        } finally {
            statement.close()
        }
    }
}
