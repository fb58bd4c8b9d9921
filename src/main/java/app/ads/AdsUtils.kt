/*
 * Collects small, unrelated helpers. The class implements three callback interfaces: it forwards a
 * transition to the given listener, reads the app's minimum SDK level, and answers any
 * continuation with a fixed number. The companion maps types 1 to 6 to fixed Insets and offers
 * string, map and null-check helpers. No state is kept between calls.
 */
package app.ads

import android.content.Context
import android.os.Build
import com.applovin.impl.sdk.o_2
import com.applovin.mediation.MaxAdListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Intrinsics
import versions.VersionComponent

class AdsUtils : androidx.transition.g_2.g_3, Continuation<Any?, Any?>, VersionComponent.Extractor {
    /**
     * Only the transition is forwarded to the listener; the reversed flag is ignored.
     */
    override fun b(listener: androidx.transition.g_2.f_2, transition: androidx.transition.g_2, reversed: Boolean) {
        listener.c(transition)
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so both older devices and a missing
     * applicationInfo yield an empty string.
     */
    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            return applicationInfo.minSdkVersion.toString()
        }
        return ""
    }

    /**
     * Ignores the task and its result; every continuation yields the Integer 403.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    companion object {
        // Solo los tipos 1 a 6 son válidos
        @JvmStatic
        fun dimensionsFor(type: Int): Insets {
            // Picks fixed values by type. For example, type 3 gives Insets(56, 8, 8, 8). Types 5
            // and 6 have 0 as the second value, and any other type throws NullPointerException.
            return when (type) {
                1 -> Insets(
                    40,
                    8,
                    8,
                    8
                )

                2 -> Insets(
                    32,
                    8,
                    8,
                    8
                )

                3 -> Insets(
                    56,
                    8,
                    8,
                    8
                )

                4 -> Insets(
                    48,
                    8,
                    8,
                    8
                )

                5 -> Insets(
                    40,
                    0,
                    8,
                    8
                )

                6 -> Insets(
                    48,
                    0,
                    8,
                    8
                )

                else -> throw NullPointerException()
            }
        }

        // Solo los tipos 1 a 6 son válidos
        @JvmStatic
        fun marginsFor(type: Int): Insets {
            // Same scheme as dimensionsFor: types 1 to 4 share 20, 4, 12 and differ only in the
            // first value, so type 2 gives Insets(0, 20, 4, 12). Types 5 and 6 use 16, 4, 4.
            return when (type) {
                1 -> Insets(
                    4,
                    20,
                    4,
                    12
                )

                2 -> Insets(
                    0,
                    20,
                    4,
                    12
                )

                3 -> Insets(
                    12,
                    20,
                    4,
                    12
                )

                4 -> Insets(
                    8,
                    20,
                    4,
                    12
                )

                5 -> Insets(
                    4,
                    16,
                    4,
                    4
                )

                6 -> Insets(
                    8,
                    16,
                    4,
                    4
                )

                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun appendMessage(e: Throwable, builder: StringBuilder): String {
            // A null message is appended as the text "null". The builder is changed in place, and
            // its whole content, including any earlier text, is returned.
            builder.append(e.message)
            return builder.toString()
        }

        @JvmStatic
        fun singleEntryMap(key: String, value: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            map.put(key, value)
            return map
        }

        // Un valor 0 equivale a un parámetro nulo
        @JvmStatic
        fun checkParameterNotNull(value: Int, paramName: String) {
            // Kotlin's intrinsic throws a NullPointerException that names paramName. Any non-zero
            // value returns without effect.
            if (value == 0) {
                Intrinsics.checkNotNullParameter(null, paramName)
            }
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, listener: MaxAdListener, logger: o_2, tag: String) {
            // The listener is appended through its toString, and the entire builder text, not just
            // the listener, goes to logger.a with the tag.
            builder.append(listener)
            logger.a(tag, builder.toString())
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }
}
