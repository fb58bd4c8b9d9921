// Stand-in for Firebase's deferred value provider, under the name the app's merged classes use: only what they name.
package deferred;

public interface ValueProvider {
    Object get();
}
