// Stand-in for the block of androidx.lifecycle's asLiveData (lifecycle-livedata), under the shrunk name
// coroutines.CoroutineAdapters.toLiveData uses: collects the flow and emits each value into the LiveData.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class m_2(private val source: Flow<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun invoke(scope: LiveDataScope<Any?>) {
        source.collect { scope.emit(it) }
    }
}
