/*
 * Parcelable snapshot of a download's status and byte counts, with a derived percentage and
 * formatted sizes.
 */
package app.ads

import android.content.Context
import android.os.Parcelable
import android.text.format.Formatter

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import kotlin.math.max

@Suppress("unused")
@Parcelize
data class DownloadInfo(
    val downloadId: Long,
    val status: Int,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val downloadedAt: Long,
) : Parcelable {
    /**
     * Computed from constructor fields, not parcelled: 250 of 1000 bytes gives 25, a negative
     * downloaded count counts as 0, and a non-positive total gives 0.
     */
    @IgnoredOnParcel
    val progress = if (totalBytes > 0) ((max(downloadedBytes, 0L) * 100) / totalBytes).toInt() else 0
    fun downloadedBytesText(context: Context): String = Formatter.formatFileSize(context, max(downloadedBytes, 0L))
    fun totalBytesText(context: Context): String = Formatter.formatFileSize(context, max(totalBytes, 0L))
}
