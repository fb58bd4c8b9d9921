/*
 * Keeps one lazily created TaskHub that owns a TaskState, and posts runnables to the main thread
 * through a Handler built on first use. getInstance and postToMain both check for null, lock, and
 * check again, so only one instance or handler is created. The volatile instance field lets other
 * threads see the finished object. ioExecutor, with mode 0, sends work to state.executor.
 */
package app.task2;

import base.ParticleComponent;

import android.os.Looper;

import androidx.annotation.NonNull;

public final class TaskHub extends ParticleComponent {
    @NonNull
    public static final DelegatingExecutor ioExecutor = new DelegatingExecutor(0);
    public static volatile TaskHub instance;

    @NonNull
    public final TaskState state;

    public TaskHub() {
        super(0);
        this.state = new TaskState();
    }

    /**
     * Obtain the instance of a singleton TaskHub.
     *
     * @return the instance of TaskHub.
     */
    @NonNull
    public static TaskHub getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskHub.class) {
            if (instance == null) {
                instance = new TaskHub();
            }
        }
        return instance;
    }

    public final void postToMain(@NonNull Runnable runnable) {
        TaskState state = this.state;
        // The second null check inside the lock stops two threads that both saw null from each
        // building a handler.
        if (state.handler == null) {
            // Be thread-safe.
            synchronized (state.lock) {
                if (state.handler == null) {
                    state.handler = TaskState.createHandler(Looper.getMainLooper());
                }
            }
        }
        state.handler.post(runnable);
    }
}
