package remote

import android.net.Uri
import app.ads.DownloadInfo
import app.ads.ModType
import kotlinx.coroutines.flow.Flow

/**
 * DownloadManager kuyruğu üzerinden progress akışı yayınlar.
 * BUILDING türünde tamamlanan .mcaddon dosyası zip olarak yeniden paketlenir.
 */
interface ContentDownloadService {
    fun enqueueDownload(destUri: Uri?, url: String, title: String?): Long
    /**
     * Emits DownloadInfo snapshots for the id until the download succeeds, fails or its record
     * disappears.
     */
    fun observeDownload(id: DownloadInfo, type: ModType?): Flow<DownloadInfo>
    fun isTracked(id: Long): Boolean
    fun cancelDownload(id: Long)
}
