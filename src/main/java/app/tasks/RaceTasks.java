/*
 * Joins two tasks of the same type into one task whose outcome is set by a shared continuation.
 * race attaches the same RaceContinuation to both inputs, together with one AtomicBoolean and one
 * cancellation source, so both completions see the same flag. Both continuations run on the static
 * executor that every race call shares.
 */
package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.task2.DelegatingExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RaceTasks {
    public static final DelegatingExecutor executor = new DelegatingExecutor(1);

    public static <T> Task<T> race(Task<T> task, Task<T> task2) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // Because the completion source is tied to the token, cancelling the token before a result
        // is set leaves the returned task cancelled.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Both tasks share one continuation that settles the common completion source.
        RaceContinuation raceContinuation = new RaceContinuation(taskCompletionSource, atomicBoolean, cancellationTokenSource);
        DelegatingExecutor delegatingExecutor = executor;
        task.continueWithTask(delegatingExecutor, raceContinuation);
        task2.continueWithTask(delegatingExecutor, raceContinuation);
        return taskCompletionSource.getTask();
    }
}
