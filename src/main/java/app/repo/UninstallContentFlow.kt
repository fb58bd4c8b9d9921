package app.repo

import app.ads.ContentEntity
import androidx.core.net.toFile
import kotlinx.coroutines.flow.FlowCollector

internal class UninstallContentFlow(
    private val content: ContentEntity,
    private val repo: MainRepoImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val context = repo.applicationContext
        // A missing file is skipped. The row still loses its download and installed flag either
        // way.
        val file = content.getFileUri(context).toFile().takeIf { it.exists() }
        file?.delete()
        repo.contentDao.update(content.copy(downloadInfo = null, isInstalled = false))
        collector.emit(Unit)
    }
}
