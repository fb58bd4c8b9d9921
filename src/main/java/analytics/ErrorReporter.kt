/*
 * Sends screen views and events to Firebase Analytics and errors to Crashlytics, all through
 * static entry points. The many log, logView and logError names route to three cores: logScreen,
 * logEvent with a string map, and report. report writes a Crashlytics log line, then logs the
 * named event with the message added to its parameters. The Throwable form first records the
 * exception as non-fatal and derives the message from it.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Screen views, events with string parameters, and errors. An error is logged as the event with
 * its message under "error", and recorded as a non-fatal report.
 */
object ErrorReporter {

    @JvmStatic
    fun logScreen(context: Context?, name: String) {
        // A null context drops the screen view silently; logEvent does the same, but report still
        // writes its Crashlytics log line first.
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) }
        )
    }

    @JvmStatic
    fun logView(context: Context?, name: String) = logScreen(context, name)

    @JvmStatic
    fun logScreenView(context: Context?, name: String) = logScreen(context, name)

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context?, name: String, params: Map<String, String?>? = null) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, toBundle(params))
    }

    @JvmStatic
    fun logEventWithParams(context: Context?, name: String, params: Map<String, String?>?) =
        logEvent(context, name, params)

    @JvmStatic
    fun logViewWithExtra(context: Context?, name: String, params: Map<String, String?>?) =
        logEvent(context, name, params)

    /** The event [name] with [message] under "error" and the other [params]. */
    @JvmStatic
    fun logEvent(context: Context?, name: String, message: String?, params: Map<String, String?>?) =
        report(context, name, message, params)

    @JvmStatic
    fun report(context: Context?, name: String, error: Throwable?, params: Map<String, String?>?) {
        error?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        // Falls back to toString when the throwable has no message, which gives the class name,
        // such as java.lang.IllegalStateException. With a null error the message is null.
        report(context, name, error?.message ?: error?.toString(), params)
    }

    @JvmStatic
    fun report(context: Context?, name: String, message: String?, params: Map<String, String?>?) {
        FirebaseCrashlytics.getInstance().log("$name: $message")
        // The "error" key is added last, so it replaces any "error" entry already in params, and a
        // null message becomes an empty string. For params {screen=home} and message "timeout",
        // the event carries screen=home and error=timeout.
        logEvent(context, name, (params ?: emptyMap()) + ("error" to message.orEmpty()))
    }

    @JvmStatic
    fun logError(context: Context?, name: String, error: Throwable?, params: Map<String, String?>?) =
        report(context, name, error, params)

    @JvmStatic
    fun logError(context: Context?, name: String, message: String?, params: Map<String, String?>?) =
        report(context, name, message, params)

    @JvmStatic
    fun logException(context: Context?, name: String, error: Throwable?, params: Map<String, String?>?) =
        report(context, name, error, params)

    /**
     * Null params give an empty bundle; a null value is stored as a null string under its key.
     */
    private fun toBundle(params: Map<String, String?>?) = Bundle().apply {
        params?.forEach { (key, value) -> putString(key, value) }
    }
}
