/*
 * Collects the repository's live content stream for the current type and filter, wrapped as
 * loading, success or failure results and mapped before it reaches ObservedContentListCollector.
 */
package content.list

import app.common.asResult
import app.common.mapSuccess
import app.content.viewmodel.ActionDispatcher as ObservedContentListAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun ContentListViewModel.observeContentList() {
    repo.observeContents(modType, filter)
        .asResult()
        .mapSuccess(ObservedContentListAction(this, 1))
        .flowOn(Dispatchers.IO)
        .collect(ObservedContentListCollector(this@observeContentList))
}
