// Stand-in for the data-transport synchronization guard, under the name the app's merged classes use: only what they name.
package synchronization;

public interface Guard {
    interface CriticalSection<T> {
        T execute();
    }
}
