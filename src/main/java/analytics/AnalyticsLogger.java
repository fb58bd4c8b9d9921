package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * The app's event logger over Firebase Analytics. Events are logged as logEvent(params, name).
 * The code reaches the logger through several accessors (tracker(), getTracker(), logger(),
 * eventLogger(), events(), analytics(), firebaseAnalytics, ...); each returns this logger.
 */
public class AnalyticsLogger {

    private final Context context;

    public AnalyticsLogger(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static AnalyticsLogger get(Context context) {
        return new AnalyticsLogger(context);
    }

    public static AnalyticsLogger getDefaultInstance(Context context) {
        return new AnalyticsLogger(context);
    }

    public static void logScreen(Context context, String name) {
        ErrorReporter.logScreen(context, name);
    }

    public static void logEvent(Context context, String name, Map<String, String> params) {
        ErrorReporter.logEvent(context, name, params);
    }

    /** Logs the event {@code name} with {@code params} (may be null). */
    public void logEvent(Bundle params, String name) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    public void log(Bundle params, String name) {
        logEvent(params, name);
    }

    public void logCustomEvent(Bundle params, String name) {
        logEvent(params, name);
    }

    public AnalyticsLogger tracker() { return this; }

    public AnalyticsLogger getTracker() { return this; }

    public AnalyticsLogger logger() { return this; }

    public AnalyticsLogger getLogger() { return this; }

    public AnalyticsLogger eventLogger() { return this; }

    public AnalyticsLogger getEventLogger() { return this; }

    public AnalyticsLogger events() { return this; }

    public AnalyticsLogger log() { return this; }

    public AnalyticsLogger analytics() { return this; }

    public AnalyticsLogger getAnalytics() { return this; }

    public AnalyticsLogger getFirebaseAnalytics() { return this; }
}
