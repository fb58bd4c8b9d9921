// Stand-in for Firebase's lazy component value (com.google.firebase.components.Lazy), under the
// name the app's merged classes use.
package components;

public class Lazy<T> {
    private final T value;

    public Lazy(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
