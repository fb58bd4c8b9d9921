/*
 * Handles local content-list results: it toggles loading, passes successes to a callback
 * dispatcher, and on failure flags the view model and logs the exception.
 */
package content.list

import app.common.Resource as CoinsResult
import app.base.BaseApplication
import analytics.ErrorReporter
import app.content.viewmodel.CallbackDispatcher as LocalListSuccessAction
import kotlinx.coroutines.flow.FlowCollector

class LocalContentCollector(
    private val viewModel: ContentListViewModel
) : FlowCollector<CoinsResult<Any?>> {

    override suspend fun emit(value: CoinsResult<Any?>) {
        viewModel.setLoading(value is CoinsResult.Loading)
        value.onSuccess(LocalListSuccessAction(viewModel, 1))
        value.ifFailure { throwable ->
            viewModel.reportError(Throwable())
            viewModel.hasError = true
            // This throws if the application instance is unset, and the log carries the current
            // filter under the key "type".
            val application = BaseApplication.instance!!
            ErrorReporter.logException(
                application, "on_get_local_list_error", throwable,
                mapOf("type" to viewModel.filter)
            )
        }
    }
}
