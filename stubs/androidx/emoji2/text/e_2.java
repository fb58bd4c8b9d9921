// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig loader (private) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package androidx.emoji2.text;

import android.content.Context;

public final class e_2 {
    /** Font provider of the loader. */
    public static class a_2 {
    }

    public static class b_2 {
        public Context a;
        public a_2 c = new a_2();
        public final Object d = new Object();
        public c_2.h_2 h;
        public androidx.core.provider.FontRecord font;

        /** The font the request found. */
        public androidx.core.provider.FontRecord d() {
            return font;
        }

        /** Ends the load: the callback is let go. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
