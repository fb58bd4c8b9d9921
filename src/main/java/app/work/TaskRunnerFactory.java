/*
 * Builds a TaskRunner from four dependencies held as providers. Each get call pulls a fresh value
 * from every provider and constructs a new TaskRunner, so nothing is cached.
 */
package app.work;

import factory.Factory;
import provider.Provider;
import queue.QueueFactory;
import store.EventStore;
import synchronization.Guard;

import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements Factory {
    public final QueueFactory queueFactory;
    public final Provider<Guard> listenerProvider;
    public final Provider<EventStore> uploaderProvider;
    public final Provider<Executor> executorProvider;

    /**
     * The parameter order (executor, uploader, queue, guard) differs from the field order. The
     * Provider parameters are raw types, so swapping two of them still compiles.
     */
    public TaskRunnerFactory(Provider executor, Provider uploader, QueueFactory queue, Provider guard) {
        this.executorProvider = executor;
        this.uploaderProvider = uploader;
        this.queueFactory = queue;
        this.listenerProvider = guard;
    }

    @Override
    public final Object get() {
        // Arguments go in TaskRunner's order: executor, event store, record listener, guard. The
        // queue factory's product must be a RecordListener, or the cast throws ClassCastException.
        return new TaskRunner(
                this.executorProvider.get(),
                this.uploaderProvider.get(),
                (RecordListener) this.queueFactory.get(),
                this.listenerProvider.get());
    }
}
