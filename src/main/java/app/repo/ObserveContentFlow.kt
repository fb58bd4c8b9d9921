/*
 * Wraps a flow of single, possibly null, content items. Each non-null item gets its mod set to the
 * given filter, and has its price reset first when replaceExisting is true, before it is passed
 * on.
 */
package app.repo

import app.ads.ContentEntity
import app.ads.ModType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveContentFlow(
    private val upstream: Flow<ContentEntity?>,
    private val repo: ContentRepoImpl,
    private val replaceExisting: Boolean,
    private val filter: ModType,
) : Flow<ContentEntity?> {
    override suspend fun collect(collector: FlowCollector<ContentEntity?>) {
        upstream.collect(ObserveContentCollector(collector, repo, replaceExisting, filter))
    }

    class ObserveContentCollector(
        private val collector: FlowCollector<ContentEntity?>,
        private val repo: ContentRepoImpl,
        private val replaceExisting: Boolean,
        private val filter: ModType,
    ) : FlowCollector<ContentEntity?> {
        override suspend fun emit(value: ContentEntity?) {
            // The same object is changed in place. A null item is forwarded unchanged, so
            // downstream still sees the missing entry.
            value?.let {
                with(repo) {
                    if (replaceExisting) it.resetPrice()
                    it.mod = filter
                }
            }
            collector.emit(value)
        }
    }
}
