package app.repo

import app.ads.ContentEntity
import app.ads.DownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class DownloadListFilter(private val repo: ContentRepoImpl) {
    suspend fun process(items: List<ContentEntity>) {
        if (items.isEmpty()) return
        val pending = items.filter {
            // Skips entities without downloadInfo and downloads already tracked.
            val info = it.downloadInfo ?: return@filter false
            !repo.contentDownloadService.isTracked(info.downloadId)
        }
        if (pending.isEmpty()) return
        // Each download flow is collected in its own coroutine, so downloads are observed together.
        coroutineScope {
            pending.forEach {
                launch {
                    repo.contentDownloadService
                        .observeDownload(it.downloadInfo!!, it.mod)
                        .flowOn(Dispatchers.IO)
                        .collect(DownloadItemCollector(repo, it))
                }
            }
        }
    }

    class DownloadItemCollector(
        private val repo: ContentRepoImpl,
        private val item: ContentEntity
    ) : FlowCollector<DownloadInfo?> {
        override suspend fun emit(value: DownloadInfo?) {
            // Writes only the download columns, so a favourite or purchase saved meanwhile stays.
            repo.contentDao.updateDownloadInfo(item.id, value)
        }
    }
}
