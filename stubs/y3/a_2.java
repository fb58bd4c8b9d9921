// Stand-in for a Firebase Crashlytics internal (breadcrumb handler) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package y3;

public class a_2 {
}
