// Stand-in for Firebase Analytics' connector interface (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package q3;

public interface a_2 {
    /** Registers a listener under an origin; null when it can't. */
    Object g(String origin, Object listener);
}
