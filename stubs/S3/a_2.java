// Stand-in for a Firebase components internal (deferred provider) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package S3;

public final class a_2 {
    /** Called when the deferred provider becomes available. */
    public interface a_3<T> {
        void d(b_2<T> provider);
    }
}
