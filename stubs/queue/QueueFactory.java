// Stand-in for a data-transport factory of the upload queue, under the name the app's merged classes use: only what they name.
package queue;

public interface QueueFactory<T> {
    T get();
}
