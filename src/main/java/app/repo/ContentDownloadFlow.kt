package app.repo

import android.app.DownloadManager
import app.ads.ContentEntity
import app.ads.DownloadInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the download of the content's file from the data server into the app's content/ folder,
 * saves the row with the new download (pending), and emits the download id.
 */
internal class ContentDownloadFlow(
    private val content: ContentEntity,
    private val repo: MainRepoImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val id = repo.contentDownloadService.enqueueDownload(
            content.getFileUri(repo.applicationContext),
            content.buildUrl(repo.apiServiceProvider.baseUrl),
            content.name
        )
        repo.contentDao.insert(
            content.copy(downloadInfo = DownloadInfo(id, DownloadManager.STATUS_PENDING, 0, 0, System.currentTimeMillis()))
        )
        collector.emit(id)
    }
}
