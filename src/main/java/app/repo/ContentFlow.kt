package app.repo

import app.ads.ContentEntity
import kotlinx.coroutines.flow.FlowCollector

/** Cancels the content's download and clears the download state of its row. */
internal class ContentFlow(
    private val content: ContentEntity,
    private val repo: MainRepoImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        content.downloadInfo?.let { repo.contentDownloadService.cancelDownload(it.downloadId) }
        repo.contentDao.updateDownloadInfo(content.id, null)
        collector.emit(Unit)
    }
}
