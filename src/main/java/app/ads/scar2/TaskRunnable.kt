package app.ads.scar2

import O5.s0_2
import app.callback.Callback
import c8.d_2
import java.util.logging.Level

/**
 * A runnable that either completes a callback or runs the tasks of a task runner.
 *
 * @param source Upon the object depends the action.
 * @param type Determines which action should be taken.
 */
class TaskRunnable(
    val source: Any,
    val type: Int,
) : Runnable {
    override fun run() {
        if (type == 0) {
            (source as Callback<Unit, Throwable?>).complete(null)
        } else {
            val taskRunner = source as d_2
            while (true) {
                // The runner's lock is held only while picking the next task. The task itself runs
                // outside it, so other threads can queue work meanwhile.
                synchronized(taskRunner) {
                    taskRunner.c()
                }?.let { task ->
                    val queue = task.c!!
                    val loggingEnabled = d_2.i.isLoggable(Level.FINE)
                    // The clock is read only when FINE logging is on. Otherwise -1 is kept and
                    // never used.
                    val startTime: Long = if (loggingEnabled) System.nanoTime() else -1L

                    if (loggingEnabled) {
                        s0_2.a(task, queue, "starting")
                    }

                    var completedNormally = false
                    try {
                        // The inner finally runs before the logging block, so the runnable is
                        // handed back before the failure is logged. The exception still propagates
                        // after both.
                        try {
                            d_2.a(taskRunner, task)
                            completedNormally = true
                        } finally {
                            // A failed task hands this runnable back to the runner's backend.
                            if (!completedNormally) {
                                taskRunner.a.a(this)
                            }
                        }
                    } finally {
                        if (loggingEnabled) {
                            if (completedNormally) {
                                s0_2.a(
                                    task,
                                    queue,
                                    "finished run in ${s0_2.f(System.nanoTime() - startTime)}",
                                )
                            } else {
                                s0_2.a(
                                    task,
                                    queue,
                                    "failed a run in " +
                                        "${s0_2.f(System.nanoTime() - startTime)}",
                                )
                            }
                        }
                    }
                } ?: break // No task was available, so the loop can finish.
            }
        }
    }
}
