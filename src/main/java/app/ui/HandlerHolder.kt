package app.ui

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The main-thread dispatcher over [handler] (the Handler MainHandlerFactory builds): blocks are
 * posted to the handler, delays are posted delayed (DispatchTask kind 0 resumes the continuation)
 * and unposted on cancellation. With [invokeImmediately], a block already on the handler's thread
 * runs at once.
 */
class HandlerHolder(
    @JvmField val handler: Handler,
    private val invokeImmediately: Boolean
) : DelayedMainDispatcher() {

    override val immediate: HandlerHolder =
        if (invokeImmediately) this else HandlerHolder(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(0, continuation, this)
        handler.postDelayed(task, timeMillis.coerceAtMost(MAX_DELAY))
        continuation.invokeOnCancellation(RemoveCallbackOnCancel(this, task))
    }

    override fun toString(): String = if (invokeImmediately) "Main.immediate" else "Main"

    private companion object {
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}

/** Resumes this continuation with [value] on [dispatcher]'s thread without dispatching again. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> CancellableContinuation<T>.resumeUndispatched(dispatcher: CoroutineDispatcher, value: T) {
    with(this) { dispatcher.resumeUndispatched(value) }
}
