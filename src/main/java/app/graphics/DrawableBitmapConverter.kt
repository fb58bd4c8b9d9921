package app.graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Draws a drawable into a bitmap of its intrinsic size (its own bitmap for a BitmapDrawable). */
object DrawableBitmapConverter {
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()
}
