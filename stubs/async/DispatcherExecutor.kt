// Stand-in for kotlinx.coroutines' DispatcherExecutor (package-private in kotlinx-coroutines-core), under the
// name coroutines.CoroutineAdapters uses: an Executor that dispatches onto a coroutine dispatcher.
package async

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class DispatcherExecutor(@JvmField val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, block)

    override fun toString(): String = dispatcher.toString()
}
