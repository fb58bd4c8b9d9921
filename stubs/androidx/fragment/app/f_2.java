// Stand-in for shrunk internals of androidx.fragment's special-effects controller (the transition /
// animation bookkeeping of fragment operations): only the fields and members the app names.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class f_2 {
    /** A group of effects: its operations' infos. */
    public static class g_2 {
        public final List<Object> c = new ArrayList<>();
    }

    /** The info of one operation. */
    public static class h_2 {
        public Operation a;
    }

    /** A fragment operation: its fragment, its final state. */
    public static class Operation {
        public Fragment c;
        public State a;

        /** Marks the operation done for the given group. */
        public void c(g_2 group) {}
    }

    /** A fragment view's final state. */
    public static class State {
        /** Applies the state to the view in its container. */
        public void a(View view, ViewGroup container) {}
    }
}
