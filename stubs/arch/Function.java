// Stand-in for a one-method function interface (androidx.arch.core's Function), under the name the app's merged classes use: only what they name.
package arch;

public interface Function {
    Object apply(Object value);
}
