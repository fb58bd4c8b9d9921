package app.dispatch;

/** A unit of work queued for later; execute runs it on the calling thread. */
public abstract class DeferredTask implements Runnable {
    public static void execute(DeferredTask task) {
        task.run();
    }
}
