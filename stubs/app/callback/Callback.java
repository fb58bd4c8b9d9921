// Stand-in for the Unity SCAR adapter's ad "load" entry (the copied SCAR loader in app/ads/scar2 hands its banner
// to TaskRunnable kind 0, which completes it with no error). Nothing in the app constructs that loader.
package app.callback;

public interface Callback<T, E> {
    /** Finishes the pending step; [error] is null when it succeeded. */
    void complete(E error);
}
