package app.compat;

import android.os.Build;

/** The platform level the trace sections are written for (android.os.Trace exists from API 18). */
public final class TraceHelper {
    public static final int level = Build.VERSION.SDK_INT;

    private TraceHelper() {}
}
