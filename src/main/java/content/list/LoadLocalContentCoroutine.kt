/*
 * Loads the local content list, maps its items through listHandler.mapItems, and collects the
 * results in LocalContentCollector.
 */
package content.list

import app.common.mapSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun ContentListViewModel.getContentListFromLocal() {
    // Local content has only one page, so any later page reports an error instead of loading.
    if (page > 1) {
        reportError(Throwable())
    } else {
        repo.loadLocalContentList(
            type = modType,
            category = filter,
            extra = extra
        )
            .mapSuccess(SkinFragment(this, 0))
            .flowOn(Dispatchers.IO)
            .collect(LocalContentCollector(this@getContentListFromLocal))
    }
}
