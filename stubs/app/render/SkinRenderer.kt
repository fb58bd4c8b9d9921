// Stand-in for the skin renderer of luthfipun's minecraft3dskinrender (not served); the app names
// it app.render.SkinRenderer and, where it builds one, app.placeholder.EmptyPlaceholder(context,
// default skin drawable). Instead of a 3D model on a GL surface it draws the front of the loaded
// skin (head with hat, body, arms and legs, read from the skin texture) onto the view's canvas,
// and the default drawable until a skin is loaded.
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

class SkinRenderer(context: Context, defaultSkin: Int) {
    class Swing {
        var enabled = false
    }

    class RenderState {
        /** Set when a new frame is wanted; the next draw clears it. */
        var isRequestNextFrame = false
            set(value) {
                field = value
                if (value) owner?.view?.postInvalidate()
            }
        internal var owner: SkinRenderer? = null
    }

    val swing: Swing? = Swing()
    val renderState: RenderState? = RenderState().also { it.owner = this }
    var view: View? = null
    var skin: Bitmap? = null
        private set
    private val placeholder: Drawable? = ContextCompat.getDrawable(context, defaultSkin)
    private val paint = Paint().apply { isFilterBitmap = false }

    fun setBitmap(bitmap: Bitmap?) { bitmap?.let(::load) }

    fun load(bitmap: Bitmap) {
        skin = bitmap
        renderState?.isRequestNextFrame = true
    }

    /** Draws the front of the skin, 16 x 32 texture pixels, centred and scaled to the view. */
    fun draw(canvas: Canvas, width: Int, height: Int) {
        renderState?.isRequestNextFrame = false
        val bmp = skin
        if (bmp == null) {
            placeholder?.setBounds(0, 0, width, height)
            placeholder?.draw(canvas)
            return
        }
        val u = bmp.width / 64f
        val scale = minOf(width / 16f, height / 32f)
        val left = (width - 16 * scale) / 2
        val top = (height - 32 * scale) / 2
        val modern = bmp.height == bmp.width
        fun part(x: Int, y: Int, w: Int, h: Int, dx: Int, dy: Int, mirror: Boolean = false) {
            val src = Rect((x * u).toInt(), (y * u).toInt(), ((x + w) * u).toInt(), ((y + h) * u).toInt())
            canvas.save()
            canvas.translate(left + dx * scale, top + dy * scale)
            if (mirror) canvas.concat(Matrix().apply { setScale(-1f, 1f, w * scale / 2, 0f) })
            canvas.drawBitmap(bmp, src, Rect(0, 0, (w * scale).toInt(), (h * scale).toInt()), paint)
            canvas.restore()
        }
        part(8, 8, 8, 8, 4, 0)
        part(40, 8, 8, 8, 4, 0)
        part(20, 20, 8, 12, 4, 8)
        part(44, 20, 4, 12, 0, 8)
        part(4, 20, 4, 12, 4, 20)
        if (modern) {
            part(36, 52, 4, 12, 12, 8)
            part(20, 52, 4, 12, 8, 20)
        } else {
            part(44, 20, 4, 12, 12, 8, mirror = true)
            part(4, 20, 4, 12, 8, 20, mirror = true)
        }
    }
}
