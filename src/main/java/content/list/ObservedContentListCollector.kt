/*
 * Applies results of the observed content stream: it toggles loading, submits success lists
 * straight to contentList rather than through updateList, and shows errors through showError.
 */
package content.list

import app.common.Resource as CoinsResult
import kotlinx.coroutines.flow.FlowCollector

class ObservedContentListCollector(
    private val viewModel: ContentListViewModel
) : FlowCollector<CoinsResult<Any?>> {

    override suspend fun emit(value: CoinsResult<Any?>) {
        viewModel.setLoading(value is CoinsResult.Loading)
        value.ifSuccess { models ->
            viewModel.contentList.submit(items = models)
        }
        value.ifFailure { throwable ->
            ContentListViewModel.showError(
                viewModel = viewModel,
                throwable = throwable
            )
        }
    }
}
