// Stand-in for a Firebase components internal (provider) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package S3;

public interface b_2<T> {
    T get();
}
