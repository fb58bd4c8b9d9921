// Stand-in for an androidx.activity internal (pending report runnable) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable kind 2 and app.launcher.LazyValueSupplier kind 3, merged-lambda cases that nothing
// constructs; it keeps the members those cases call.
package androidx.activity;

public final class h_2 {
    /** A lazily made value of the activity; there is none here. */
    public static Object i(h_2 activity) {
        return null;
    }

    public static class j_2 {
        public Runnable b;
    }
}
