package app.extensions

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads an image (URL, file, Uri...) into this view with Glide, with the given options. */
fun ImageView.loadImage(model: Any?, coilOptions: RequestOptions? = null) {
    val request = Glide.with(this).load(model)
    (if (coilOptions != null) request.apply(coilOptions) else request).into(this)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
