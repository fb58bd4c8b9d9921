/*
 * Observes one content item by id from the repository and maps each entity to the ui model on the
 * IO dispatcher. It wraps every emission as a Resource, passing the view model's content error
 * handler to asResultWith. Each success result goes to a ContentByIdQuery built for the same view
 * model and id. The call suspends until the repository flow completes.
 */
package app.content.viewmodel

import app.content.ContentByIdQuery
import app.common.Resource
import app.common.asResultWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * A use case to observe the content and update the ui accordingly.
 */
class ObserveContent(
    private val viewModel : ContentDetailViewModel,
    private val contentId: Long
) {
    suspend operator fun invoke() {
        // A null entity stays null instead of being mapped, so a missing item still reaches the
        // collector.
        val contentFlow = viewModel.contentRepository.observeContent(viewModel.modType, contentId)
            .map { it?.let(viewModel.contentMapper::map) }
            .flowOn(Dispatchers.IO)
            .asResultWith { viewModel.onContentError(it) }
        contentFlow.collect(
            collector = ContentEventCollector(viewModel, contentId)
        )
    }

    /**
     * Hands every successfully loaded content result to the content query.
     */
    private class ContentEventCollector(
        private val viewModel: ContentDetailViewModel,
        private val contentId: Long
    ) : FlowCollector<Any?> {
        /**
         * The cast expects a Resource; onSuccess passes only a success result on to the query.
         */
        override suspend fun emit(value: Any?) {
            (value as Resource<*>).onSuccess(ContentByIdQuery(viewModel, contentId))
        }
    }
}
