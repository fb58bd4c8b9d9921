package app.logging

import android.content.Context
import analytics.ErrorReporter

/** Screen views and events of the screens, logged through ErrorReporter. */
object AppLogger {
    fun logLogEvent(context: Context?, name: String) = ErrorReporter.logScreen(context, name)

    fun logAppCheckEvent(context: Context?, name: String, params: Map<String, String?>?) =
        ErrorReporter.logEvent(context, name, params)
}
