package app.language

import android.app.Activity
import app.common.Resource
import app.ui2.BaseViewModel

/**
 * One-argument callbacks, by kind:
 * - 3: closes the activity it was made for (the coin checkout's close button);
 * - 4: shows a load result on a view model: loading while it loads, its error when it fails.
 */
class MultiActionFunction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (target as Activity).finish()
            else -> {
                val viewModel = target as BaseViewModel
                viewModel.postLoading(value is Resource.Loading)
                if (value is Resource.Error) viewModel.postError(value.throwable)
            }
        }
        return Unit
    }
}
