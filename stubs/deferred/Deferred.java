// Stand-in for Firebase's Deferred, under the name the app's merged classes use: only what they name.
package deferred;

public interface Deferred {
    /** Gets the value once it is available. */
    interface Handler {
        void handle(ValueProvider provider);
    }
}
