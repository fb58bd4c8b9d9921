// Stand-in for androidx.core's InputContentInfoCompat (its impl is private) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package Q;

import android.content.ClipDescription;
import android.net.Uri;

public class f_2 {
    public final Impl a;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.a = new Impl(contentUri, description, linkUri);
    }

    public static class Impl {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        /** Requests the read permission; nothing to request here. */
        public void c() {
        }

        /** The platform object; this stand-in is its own. */
        public Object a() {
            return new android.os.Bundle();
        }

        public ClipDescription getDescription() {
            return description;
        }

        public Uri b() {
            return contentUri;
        }

        public Uri d() {
            return linkUri;
        }
    }
}
