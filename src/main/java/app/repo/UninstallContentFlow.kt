package app.repo

import app.ads.ContentEntity
import app.utils.FileUtils
import kotlinx.coroutines.flow.FlowCollector

internal class UninstallContentFlow(
    private val content: ContentEntity,
    private val repo: MainRepoImpl
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val context = repo.applicationContext
        // A missing file is skipped. The row still loses its path and installed version either
        // way.
        val file = FileUtils.toFile(content.getInstallPath(context)).takeIf { it.exists() }
        file?.delete()
        repo.contentDao.update(content.copy(filePath = null, installedVersion = null))
        collector.emit(Unit)
    }
}
