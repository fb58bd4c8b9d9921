// Stand-in for a Firebase Crashlytics internal (analytics proxy) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package v3;

import java.util.ArrayList;

public class a_2 {
    public Object a;
    public Object b;
    public ArrayList<Object> c = new ArrayList<>();
}
