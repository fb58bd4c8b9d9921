package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The state of a loaded value: Loading first, then Success with the value, or Error.
 */
sealed class CoinsResult<out T> {
    object Loading : CoinsResult<Nothing>()

    data class Success<out T>(val data: T) : CoinsResult<T>() {
        val config: T get() = data
        val items: T get() = data
    }

    data class Error(val throwable: Throwable) : CoinsResult<Nothing>()

    fun ifSuccess(block: (T) -> Unit) {
        if (this is Success) block(data)
    }

    fun ifFailure(block: (Throwable) -> Unit) {
        if (this is Error) block(throwable)
    }

    fun onSuccess(block: (T) -> Unit): CoinsResult<T> = apply { ifSuccess(block) }

    /** Passes this result itself to the handler. */
    fun handle(handler: (Any?) -> Any?) {
        handler(this)
    }
}

fun <T> Flow<T>.asResult(): Flow<CoinsResult<T>> =
    map<T, CoinsResult<T>> { CoinsResult.Success(it) }
        .onStart { emit(CoinsResult.Loading) }
        .catch { emit(CoinsResult.Error(it)) }

fun <T> Flow<T>.asFlow(): Flow<CoinsResult<T>> = asResult()
