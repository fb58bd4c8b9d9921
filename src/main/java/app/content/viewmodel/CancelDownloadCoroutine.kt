/*
 * Cancels the download of the content the view model currently shows: it maps that content to an
 * entity, asks the repository to cancel, and collects the resulting flow on the IO dispatcher. If
 * no content is loaded, it does nothing.
 */
package app.content.viewmodel

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class CancelDownloadCoroutine(
    val state: ContentDetailViewModel,
) {
    public suspend fun invokeSuspend() {
        val targetItem = state.content.value
        val item = targetItem ?: return
        val entity = state.contentMapper.toEntity(item)
        val flow = state.repository.cancelDownload(entity)
        // The flow only runs when collected, so collecting it is what performs the cancel; the
        // emitted results are dropped.
        flow.flowOn(Dispatchers.IO).collect(CancelResultCollector)
    }
    object CancelResultCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(o: Resource<*>) {
            // results of cancelling are ignored
        }
    }
}
