// Stand-in for a Firebase error listener, under the name the app's merged classes use: only what they name.
package errors;

public interface ErrorListener {
    void onError(Exception e);
}
