package util

import android.content.Context

/** dp to pixels at this context's density: 24 dp gives 48 px at density 2.0. */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
