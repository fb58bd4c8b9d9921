/*
 * Abstract main-thread coroutine dispatcher that also implements Delay. Subclasses supply the
 * dispatching and the delayed resumption, while timeouts keep Delay's default behaviour.
 */
package app.ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class DelayedMainDispatcher : MainCoroutineDispatcher(), Delay {
    // Los tiempos de espera se delegan al ejecutor por defecto
    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable, coroutineContext: CoroutineContext): DisposableHandle {
        return super<Delay>.invokeOnTimeout(timeMillis, runnable, coroutineContext)
    }

}
