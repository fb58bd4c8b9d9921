package app.ui

import coroutinecontext.CoroutineContext
import coroutines.Delay
import coroutines.DisposableHandle
import coroutines.Dispatchers
import coroutines.MainCoroutineDispatcher

/**
 * Only timeouts are handled here; scheduling and dispatch are left to each subclass.
 */
abstract class DelayedMainDispatcher : MainCoroutineDispatcher(), Delay {
    // Los tiempos de espera se delegan al ejecutor por defecto
    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable, coroutineContext: CoroutineContext): DisposableHandle {
        return Dispatchers.invokeOnTimeout(timeMillis, runnable, coroutineContext)
    }

}
