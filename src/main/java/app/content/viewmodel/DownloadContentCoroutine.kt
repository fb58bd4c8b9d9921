/*
 * Starts a download for the view model's current content. It first inserts the content entity
 * through the repository on the IO dispatcher. It then collects the repository's download flow,
 * where a success stores the returned id in the view model. Errors go to a ContentLambda bound to
 * the same view model and entity. Without loaded content it returns early.
 */
package app.content.viewmodel

import app.content.ContentLambda
import app.common.Resource
import app.ads.ContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DownloadContentCoroutine(
    val state: ContentDetailViewModel,
) {
    public suspend fun invokeSuspend() {
        val targetItem = state.content.value
        val item = targetItem ?: return
        val content = state.contentMapper.toEntity(item)
        // withContext suspends until the insert finishes, so the entity is stored before the
        // download flow starts.
        withContext(Dispatchers.IO) {
            DownloadStarter(
                state,
                content,
            ).invokeSuspend()
        }

        val flow = state.repository.download(content)
        flow.flowOn(Dispatchers.IO).collect(DownloadProgressCollector(state,
        content, ))
    }
    class DownloadStarter(
        val state: ContentDetailViewModel,
        val download: ContentEntity,
    ) {
        public suspend fun invokeSuspend() {
            state
                    .repository
                    .insert(
                           download
                    )
        }}
    class DownloadProgressCollector(
        val state: ContentDetailViewModel,
        val download: ContentEntity,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(o: Resource<*>) {
            if (o is Resource.Success<*>) {
                // The success payload is taken to be a Long and kept as downloadId; any other type
                // throws here.
                state.downloadId = o.data as Long
            }
            // onError is called for every emission, so it must itself ignore non-error results.
            o.onError(ContentLambda(1, state, download))
        }}}
