/*
 * Kotlin top-level shortcuts onto ErrorReporter: report by message, report by throwable, and
 * logEvent as a Context extension, each passing its arguments unchanged.
 */
package analytics

import android.content.Context

/** Top-level forms of [ErrorReporter] used by Kotlin callers. */
fun reportError(context: Context?, name: String, message: String?, params: Map<String, String?>?) =
    ErrorReporter.report(context, name, message, params)

fun logError(context: Context?, name: String, error: Throwable?, params: Map<String, String?>?) =
    ErrorReporter.report(context, name, error, params)

fun Context.trackEvent(name: String, params: Map<String, String?>?) =
    ErrorReporter.logEvent(this, name, params)
