// Stand-in for OkHttp's internal task logging helpers (okhttp3.internal.concurrent.TaskLoggerKt, shrunk to O5.s0_2):
// log a task's progress and format a duration. Used by app/ads/scar2/TaskRunnable kind 1.
package O5;

import c8.d_2;
import java.util.logging.Level;

public final class s0_2 {
    private s0_2() {
    }

    /** Logs [message] for [task] in [queue] at FINE. */
    public static void a(d_2.Task task, d_2.Queue queue, String message) {
        d_2.i.log(Level.FINE, queue + " " + String.format("%-22s", message) + ": " + task);
    }

    /** A duration in nanoseconds as text, in the unit that suits it. */
    public static String f(long ns) {
        if (ns <= -999_500_000L) return (ns - 500_000_000L) / 1_000_000_000L + " s ";
        if (ns <= -999_500L) return (ns - 500_000L) / 1_000_000L + " ms";
        if (ns <= 0L) return (ns - 500L) / 1_000L + " µs";
        if (ns < 999_500L) return (ns + 500L) / 1_000L + " µs";
        if (ns < 999_500_000L) return (ns + 500_000L) / 1_000_000L + " ms";
        return (ns + 500_000_000L) / 1_000_000_000L + " s ";
    }
}
