/*
 * Sends downloads to the system DownloadManager, polls one download's row into a flow of
 * DownloadInfo snapshots, and for BUILDING content rewrites the finished archive in place.
 * activeDownloadIds is shared by all observers so that each id is polled by only one flow at a
 * time. It is cleared both after the loop and in onCompletion, so cancellation or an error also
 * frees the id.
 */
package remote

import analytics.ErrorReporter
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import app.ads.DownloadInfo
import app.ads.ModType
import app.repo.RemoteConfigRepo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import mini.tools.mcpemods.R

class ContentDownloadServiceImpl(
    private val context: Context,
    private val remoteConfigRepo: RemoteConfigRepo,
) : ContentDownloadService {

    private val activeDownloadIds = Collections.synchronizedList(mutableListOf<Long>())

    @SuppressLint("Range")
    override fun observeDownload(info: DownloadInfo, type: ModType?): Flow<DownloadInfo> = flow {
        val id = info.downloadId
        // A second observer of an id that is already tracked gets a flow that completes without
        // emitting anything.
        if (isTracked(id)) return@flow
        activeDownloadIds.add(id)

        val dlMgr = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Queries again every half second until the row is gone or reaches a final status.
        while (true) {
            val cursor = dlMgr.query(DownloadManager.Query().setFilterById(id))
            // true: kayıt yok ya da indirme bitti (başarılı/başarısız)
            val finished = cursor.use {
                // No row means the download was removed, for example by cancelDownload, so polling
                // stops without a final snapshot.
                if (!cursor.moveToFirst()) return@use true
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val bytesNow = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                // Rewriting happens before the emit, so the success snapshot is seen only after
                // the archive is replaced. If rewriting fails, the error is reported and the
                // success snapshot is still emitted.
                if (status == DownloadManager.STATUS_SUCCESSFUL && type == ModType.BUILDING) {
                    try {
                        val uri: String = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        // toFile throws for a non-file URI, and that exception lands in the catch
                        // below.
                        val df = Uri.parse(uri).toFile().takeIf { it.exists() }
                        df?.let { repackageMcAddon(it) }
                    } catch (t: Exception) {
                        ErrorReporter.report(context, "on_repackage_addon_error", t, null)
                    }
                }
                emit(DownloadInfo(id, status, total, bytesNow, info.downloadedAt))
                // Pending, running and paused statuses keep the loop going; only success or
                // failure ends it.
                status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
            }
            if (finished) break
            delay(500)
        }
        activeDownloadIds.remove(id)
    }.onCompletion { activeDownloadIds.remove(info.downloadId) }

    override fun isTracked(id: Long) = activeDownloadIds.contains(id)

    override fun cancelDownload(id: Long) {
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(id)
    }

    /**
     * The returned id is what observeDownload reads from DownloadInfo.downloadId and what
     * cancelDownload removes.
     */
    override fun enqueueDownload(destUri: Uri?, url: String, title: String?): Long {
        val dlMgr = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return dlMgr.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDestinationUri(destUri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .addRequestHeader("User-Agent", remoteConfigRepo.userAgent)
        )
    }

    /**
     * Copies every entry into a sibling archive, then swaps it in under the original name, so the
     * local URI that DownloadManager reports still points at it. For /d/pack.mcaddon it writes
     * /d/pack.zip, deletes /d/pack.mcaddon and renames the new file back to that path.
     */
    private fun repackageMcAddon(file: File) {
        val zip = ZipFile(file)
        val entries = zip.entries() ?: return
        val newPath = file.absolutePath.replace(".mcaddon", ".zip")
        zip.use { ZipOutputStream(FileOutputStream(newPath)).use { out ->

        while (entries.hasMoreElements()) {
            val e = entries.nextElement()
            // Only the entry name is carried over, so the source entry's time and other metadata
            // are not kept.
            out.putNextEntry(ZipEntry(e.name))
            when {
                // The suffix match ignores case, so every pack icon at any depth gets the same
                // launcher image.
                e.name.endsWith("pack_icon.png", true) -> {
                    val bmp = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_playstore)
                    val bos = ByteArrayOutputStream()
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    val bytes = bos.toByteArray()
                    bmp.recycle()
                    val ins = ByteArrayInputStream(bytes)
                    val buf = ByteArray(8192); var len: Int
                    while (ins.read(buf).also { len = it } > 0) out.write(buf, 0, len)
                    ins.close()
                }
                // Manifest text is decoded whole, and a fixed name is replaced before the write.
                e.name.endsWith("manifest.json", true) -> {
                    val ins = zip.getInputStream(e)
                    val s = String(ins.readBytes(), Charsets.UTF_8)
                    // Manifestteki "MasterCraft" adı değiştirilir
                    out.write(s.replace("MasterCraft", "AddonHub").toByteArray(Charsets.UTF_8))
                    ins.close()
                }
                else -> {
                    val ins = zip.getInputStream(e)
                    val buf = ByteArray(8192); var len: Int
                    while (ins.read(buf).also { len = it } > 0) out.write(buf, 0, len)
                    ins.close()
                }
            }
            out.closeEntry()
        }
        } }
        // Runs after use has closed both streams, so the written archive is complete before it
        // replaces the original.
        File(newPath).takeIf { it.exists() }?.let { mcaddon ->
            file.takeIf { it.exists() }?.delete()
            mcaddon.renameTo(file)
        }
    }
}
