// Stand-in for OkHttp's internal task runner (okhttp3.internal.concurrent.TaskRunner, shrunk to c8.d_2), whose
// run loop app/ads/scar2/TaskRunnable kind 1 copies. OkHttp's own runner can't serve: the members the loop
// calls (awaitTaskToRun, runTask) are internal/private there. Holds a plain queue of ready tasks.
package c8;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class d_2 {
    /** The runner's logger (TaskRunner.logger). */
    public static final Logger i = Logger.getLogger(d_2.class.getName());

    /** Where the runner's loop is handed back to when a task fails (TaskRunner.backend). */
    public final Backend a;

    /** Tasks ready to run, in order. */
    public final ArrayDeque<Task> ready = new ArrayDeque<>();

    public d_2(Backend backend) {
        this.a = backend;
    }

    /** The next task to run, or null when none is ready (TaskRunner.awaitTaskToRun). */
    public Task c() {
        return ready.poll();
    }

    /** Runs [task] (TaskRunner.runTask). */
    public static void a(d_2 runner, Task task) {
        task.runOnce();
    }

    /** The runner's executor (TaskRunner.Backend.execute). */
    public interface Backend {
        void a(Runnable runnable);
    }

    /** A queued task (okhttp3.internal.concurrent.Task) with its queue. */
    public abstract static class Task {
        public final String name;
        public Queue c;

        protected Task(String name) {
            this.name = name;
        }

        public abstract long runOnce();

        @Override
        public String toString() {
            return name;
        }
    }

    /** A task queue (okhttp3.internal.concurrent.TaskQueue), known by its name. */
    public static final class Queue {
        public final String name;

        public Queue(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
