/*
 * Starts the action in a child coroutine, then raises manager.progress by one and emits it to the
 * flow at an even pace until the action completes.
 */
package ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object ProgressActionCoroutine {

    suspend fun run(
        scope: CoroutineScope,
        manager: ProgressState,
        flow: FlowCollector<ProgressState>,
        action: suspend () -> Unit
    ) {

        val job = scope.launch {
            action()
        }

        // A zero duration or an empty range gives no updates, but the action still runs.
        if (manager.getDurationMillis() <= 0L) return

        val totalDuration = manager.getTarget() - manager.start

        if (totalDuration <= 0) return

        // For example, 1000 ms over a range of 100 gives 10 ms per step. If integer division gives
        // 0, it is raised to 1.
        val delayPerUpdate = (manager.getDurationMillis() / (manager.getTarget() - manager.start)).coerceAtLeast(1L)
        val step = 1

        if (job.isCompleted) return

        delay(delayPerUpdate)

        while (true) {

            // Progress stops at one below the target.
            if (manager.progress + step < manager.getTarget()) {
                manager.progress += step
                flow.emit(manager)
            }

            if (job.isCompleted) break

            delay(delayPerUpdate)
        }
    }
}
