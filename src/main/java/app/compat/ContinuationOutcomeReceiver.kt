package app.compat

import android.os.Build
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * An [OutcomeReceiver] that wraps and completes a [Continuation].
 *
 * This receiver manages the delivery of a single result or error to a [Continuation],
 * ensuring it can only be completed once. After a call to [onResult] or
 * [onError], subsequent calls to these methods will have no effect.
 * Whether an outcome was received is kept in the receiver's own [AtomicBoolean] state.
 *
 * @param R The type of the result.
 * @param E The type of the error.
 * @property continuation The [Continuation] to complete when a result or error is received.
 */
@RequiresApi(Build.VERSION_CODES.S)
class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
    val continuation: Continuation<R>,
) : AtomicBoolean(false), OutcomeReceiver<R, E> {
    /**
     * Called when the operation completes successfully with a result.
     *
     * This method will resume the [continuation] with the provided [value] if no other
     * outcome has been received yet. If an outcome has already been processed, this call
     * is ignored.
     *
     * @param value The result of the operation.
     */
    override fun onResult(value: R) {
        // The flag flips only once, so the continuation is resumed at most once, even when
        // onResult and onError both fire or race on different threads.
        if (compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }

    /**
     * Called when the operation fails with an error.
     *
     * This method will resume the [continuation] by throwing the provided [error]
     * if no other outcome has been received yet. If an outcome has already been
     * processed, this call is ignored.
     *
     * @param error The error that occurred.
     */
    override fun onError(error: E) {
        // This shares the same flag as onResult, so an error after a result is ignored, and the
        // reverse too.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    /**
     * The value is true once an outcome has been delivered.
     */
    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
