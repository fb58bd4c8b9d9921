/*
 * Creates an AnalyticsLogger for a context. Every companion method and create() ends in build(),
 * so each call returns a new logger over the same context.
 */
package analytics

import android.content.Context

/** Builds the event logger for a context: AnalyticsBuilder(ctx).build(). */
class AnalyticsBuilder(val context: Context) {

    fun build(): AnalyticsLogger = AnalyticsLogger(context)

    fun create(): AnalyticsLogger = build()

    companion object {
        @JvmStatic
        fun buildFromContext(context: Context): AnalyticsLogger = AnalyticsBuilder(context).build()

        @JvmStatic
        fun get(context: Context): AnalyticsLogger = buildFromContext(context)

        @JvmStatic
        fun create(context: Context): AnalyticsLogger = buildFromContext(context)
    }
}
