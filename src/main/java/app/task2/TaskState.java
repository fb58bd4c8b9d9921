package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TaskHub's default executor state: a small pool for background work and a main-thread handler
 * made on first use (under lock).
 */
public final class TaskState {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public volatile Handler handler;

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
