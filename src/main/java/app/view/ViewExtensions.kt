package app.view

import android.view.View
import app.ads.ViewClickHelper

/** Click listener that ignores a repeated tap within a short interval. */
fun View.attachClick(block: () -> Unit) {
    ViewClickHelper.setOnSingleClickListener(this) { block() }
}
