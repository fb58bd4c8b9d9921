/*
 * Runs submitted work one job at a time on an ExecutorService by chaining each job onto the last
 * queued task. post and submit both append under lock, so concurrent callers still get a single
 * order. continueWithTask fires whether the previous task succeeded or failed, so one failed job
 * does not stop later ones. execute skips the chain and runs directly on the executor, outside
 * that order.
 */
package app.tasks;

import callables.TaskCallable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    /**
     * Guards every read and replacement of tail.
     */
    public final Object lock = new Object();
    /**
     * Starts out completed, so the first job runs without waiting.
     */
    public Task<?> tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    // Chains the runnable after the last queued task.
    public final Task<Void> post(Runnable runnable) {
        Task<Void> taskContinueWithTask;
        synchronized (this.lock) {
            taskContinueWithTask = this.tail.continueWithTask(this.executor, new RunnableContinuation(runnable));
            this.tail = taskContinueWithTask;
        }
        return taskContinueWithTask;
    }

    public final Task submit(TaskCallable callable) {
        Task taskContinueWithTask;
        synchronized (this.lock) {
            // The next job waits on the task that the callable returns, so this job holds the
            // queue until that task finishes, not only until call returns.
            taskContinueWithTask = this.tail.continueWithTask(this.executor, new RegistrationContinuation(callable, 0));
            this.tail = taskContinueWithTask;
        }
        return taskContinueWithTask;
    }
}
