// Stand-in for androidx.lifecycle's internal BlockRunner (lifecycle-livedata), under the shrunk name
// coroutines.CoroutineAdapters.toLiveData uses: runs the block while the LiveData is active, cancels it
// 5 s after the last observer leaves (as asLiveData's default timeout), and calls onDone when the block ends.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class e_2(
    private val liveData: i_2,
    private val block: m_2,
    private val scope: CoroutineScope,
    private val onDone: () -> Any?
) {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null

    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) return
        runningJob = scope.launch {
            block.invoke(Scope(liveData))
            onDone()
        }
    }

    fun cancel() {
        if (cancellationJob != null) return
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(5_000L)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }

    private class Scope(private val target: i_2) : LiveDataScope<Any?> {
        override val latestValue: Any? get() = target.value

        override suspend fun emit(value: Any?) {
            kotlinx.coroutines.withContext(Dispatchers.Main.immediate) { target.value = value }
        }

        override suspend fun emitSource(source: LiveData<Any?>): kotlinx.coroutines.DisposableHandle =
            kotlinx.coroutines.withContext(Dispatchers.Main.immediate) {
                target.addSource(source) { target.value = it }
                kotlinx.coroutines.DisposableHandle { target.removeSource(source) }
            }
    }
}
