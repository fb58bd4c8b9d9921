// Stand-in for the data-transport/Dagger factory, under the name the app's merged classes use: only what they name.
package factory;

public interface Factory<T> {
    T get();
}
