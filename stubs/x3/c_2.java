// Stand-in for a Firebase Crashlytics internal (blocking event logger) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package x3;

public class c_2 {
    public final e_2 logger;

    public c_2(e_2 logger) {
        this.logger = logger;
    }
}
