// Stand-in for an androidx.activity internal (pending report runnable) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable kind 2, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package androidx.activity;

public final class h_2 {
    public static class j_2 {
        public Runnable b;
    }
}
