/*
 * Routes each remote content-list result to the view model: it sets the loading flag, updates the
 * list on success and shows an error on failure.
 */
package content.list

import app.common.Resource as CoinsResult
import kotlinx.coroutines.flow.FlowCollector

class GetContentListCollector(
    private val viewModel: ContentListViewModel
) : FlowCollector<CoinsResult<Any?>> {
    override suspend fun emit(value: CoinsResult<Any?>) {
        // Any value other than Loading clears the flag, whether it is a success or a failure.
        viewModel.setLoading(value is CoinsResult.Loading)
        value.ifSuccess {
            ContentListViewModel.updateList(
                viewModel = viewModel,
                models = it
            )
        }
        value.ifFailure { throwable ->
            ContentListViewModel.showError(
                viewModel = viewModel,
                throwable = throwable
            )
        }
    }
}
