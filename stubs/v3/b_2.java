// Stand-in for a Firebase Crashlytics internal (analytics listener) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package v3;

public class b_2 {
    public Object a;
    public Object b;
}
