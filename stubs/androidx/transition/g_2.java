// Stand-in for a shrunk androidx.transition internal (a transition, its listener and the
// notification that calls the listener) that the served library has under no public name: only
// the members the app's merged classes name.
package androidx.transition;

public class g_2 {
    /** Tells a listener about one transition event. */
    public interface g_3 {
        void b(f_2 listener, g_2 transition, boolean reversed);
    }

    /** A listener of transition events. */
    public interface f_2 {
        void b();

        void c(g_2 transition);

        void e(g_2 transition);

        void f();

        void k(g_2 transition);
    }
}
