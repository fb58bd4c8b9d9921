package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Result of a repository call as the screens see it: Loading first, then Success with the data, or
 * Error with the cause. Also called CoinsResult, app.result.Resource and DataContent.Coins.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()

    fun onSuccess(action: (T) -> Any?): Resource<T> {
        if (this is Success) action(data)
        return this
    }

    fun onError(action: (Throwable) -> Any?): Resource<T> {
        if (this is Error) action(throwable)
        return this
    }

    fun ifSuccess(action: (T) -> Any?): Resource<T> = onSuccess(action)

    fun ifFailure(action: (Throwable) -> Any?): Resource<T> = onError(action)

    fun handle(action: (Resource<T>) -> Any?): Resource<T> {
        action(this)
        return this
    }
}

/** Loading, then each value as Success; an upstream exception ends the flow with Error. */
fun <T> Flow<T>.asResult(): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading) }
        .catch { emit(Resource.Error(it)) }

/** asResult that also hands an upstream exception to onError before emitting it as Error. */
fun <T> Flow<T>.asResultWith(onError: (Throwable) -> Any?): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading) }
        .catch {
            onError(it)
            emit(Resource.Error(it))
        }

/** Maps the data of each Success; Loading and Error pass unchanged. */
fun <T, R> Flow<Resource<T>>.mapSuccess(transform: (T) -> R): Flow<Resource<R>> =
    map {
        when (it) {
            is Resource.Success -> Resource.Success(transform(it.data))
            is Resource.Loading -> Resource.Loading
            is Resource.Error -> it
        }
    }
