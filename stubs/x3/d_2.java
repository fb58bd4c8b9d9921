// Stand-in for a Firebase Crashlytics internal (breadcrumb receiver) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package x3;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList<y3.a_2> handlers = new ArrayList<>();

    public void a(y3.a_2 handler) {
        handlers.add(handler);
    }
}
