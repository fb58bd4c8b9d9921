// Stand-in for the javax/Dagger provider, under the name the app's merged classes use: only what they name.
package provider;

public interface Provider<T> {
    T get();
}
