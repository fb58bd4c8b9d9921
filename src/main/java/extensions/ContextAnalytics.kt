package extensions

import analytics.AnalyticsBuilder
import analytics.AnalyticsLogger
import android.content.Context

/** The event logger for a context. */
object ContextAnalytics {
    fun getLogger(context: Context): AnalyticsLogger = AnalyticsBuilder(context).build()
}
