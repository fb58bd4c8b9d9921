package dimens

import android.content.Context
import android.util.DisplayMetrics

/** The screen's size and density for one context. */
class DimensionUtils(val displayMetrics: DisplayMetrics) {
    val widthPixels get() = displayMetrics.widthPixels
    val density get() = displayMetrics.density

    companion object {
        fun forContext(context: Context): DimensionUtils = DimensionUtils(context.resources.displayMetrics)

        /** The screen width in dp. */
        fun widthDp(context: Context): Int = forContext(context).let { (it.widthPixels / it.density).toInt() }
    }
}
