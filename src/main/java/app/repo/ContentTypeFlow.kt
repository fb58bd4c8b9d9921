/*
 * Wraps an upstream flow of content lists so that each emitted list goes through the repository's
 * applyRestrictions with the given mod type before it reaches the downstream collector.
 */
package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentTypeFlow(
    private val upstream: Flow<List<ContentEntity>>,
    private val repo: ContentRepoImpl,
    private val filter: ModType,
) : Flow<List<ContentEntity>> {

    override suspend fun collect(collector: FlowCollector<List<ContentEntity>>) {
        upstream.collect(ContentTypeCollector(collector, repo, filter))
    }

    class ContentTypeCollector(
        private val collector: FlowCollector<List<ContentEntity>>,
        private val repo: ContentRepoImpl,
        private val filter: ModType
    ) : FlowCollector<List<ContentEntity>> {

        override suspend fun emit(value: List<ContentEntity>) {
            // applyRestrictions is called with the repository as receiver, so it is reached
            // through with(repo). Only the restricted list goes downstream.
            collector.emit(with(repo) { value.applyRestrictions(filter) })
        }
    }
}
