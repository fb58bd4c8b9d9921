package app.work;

import java.util.concurrent.Executor;

import store.EventStore;
import synchronization.Guard;

/**
 * The event-upload runner TaskRunnerFactory builds: where it runs, the stored events, who hears
 * of each record, and the guard of its critical sections.
 */
public final class TaskRunner {
    public final Executor executor;
    public final EventStore eventStore;
    public final RecordListener recordListener;
    public final Guard guard;

    public TaskRunner(Executor executor, EventStore eventStore, RecordListener recordListener, Guard guard) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.recordListener = recordListener;
        this.guard = guard;
    }
}
