// Stand-in for a Firebase Crashlytics internal (event logger) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package x3;

public class e_2 {
    public final q3.a_2 connector;

    public e_2(q3.a_2 connector) {
        this.connector = connector;
    }
}
