// Stand-in for a provider interface (javax.inject style), under the name the app's merged classes use: only what they name.
package inject;

public interface Provider {
    Object get();
}
