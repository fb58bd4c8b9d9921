package app.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The continuation both raced tasks share: the first success or failure settles the common
 * source; when both are cancelled, the second cancellation cancels the source's token.
 */
public final class RaceContinuation implements Continuation {
    public final TaskCompletionSource<Object> source;
    public final AtomicBoolean cancelled;
    public final CancellationTokenSource cancellation;

    public RaceContinuation(TaskCompletionSource source, AtomicBoolean cancelled, CancellationTokenSource cancellation) {
        this.source = source;
        this.cancelled = cancelled;
        this.cancellation = cancellation;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (cancelled.getAndSet(true)) {
            cancellation.cancel();
        }
        return Tasks.forResult(null);
    }
}
