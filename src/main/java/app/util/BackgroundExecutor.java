package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work (the ad loaders' load tasks) off the main thread, on a shared pool. */
public final class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundExecutor() {}

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
