// Stand-in for androidx.core's ContentInfoCompat builders (package-private impls) (a library internal under its shrunk name; not served as such). Named only by
// app.content.viewmodel.CallbackAdapter, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package O;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

/** Both builders build the real ContentInfoCompat. */
public final class h_2 {
    public interface b_2 {
        void a(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class a_2 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public a_2(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        public void a(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        public ContentInfoCompat build() {
            return builder.build();
        }
    }

    public static class c_2 implements b_2 {
        public ClipData a;
        public int b;
        private Uri linkUri;
        private Bundle extras;

        public void a(Uri linkUri) {
            this.linkUri = linkUri;
        }

        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        public ContentInfoCompat build() {
            return new ContentInfoCompat.Builder(a, b).setLinkUri(linkUri).setExtras(extras).build();
        }
    }
}
