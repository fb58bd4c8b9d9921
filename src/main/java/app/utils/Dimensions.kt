package app.utils

import android.content.Context
import android.util.TypedValue

/** [dp] density-independent pixels in this context's pixels. */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
