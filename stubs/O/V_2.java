// Stand-in for androidx.core's ViewCompat (shrunk) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package O;

import android.view.View;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class V_2 {
    /** ViewCompat.performReceiveContent: the part of the content the view did not take. */
    public static ContentInfoCompat j(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
