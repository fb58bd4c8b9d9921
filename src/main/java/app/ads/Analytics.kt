package app.ads

import analytics.AnalyticsBuilder
import analytics.AnalyticsLogger
import android.content.Context

/** The event logger for [context]. */
fun getAnalytics(context: Context): AnalyticsLogger = AnalyticsBuilder(context).build()
