// Stand-in for androidx.core's TraceCompat (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package tracing;

import android.os.Trace;

public final class TraceSections {
    public static void begin(String section) {
        Trace.beginSection(section);
    }
}
