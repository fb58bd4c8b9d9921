package app.blurring

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/** Blurs a bitmap in place with RenderScript's intrinsic blur (radius 25, its largest). */
object RenderScriptBlur {
    /** Throws RSRuntimeException when RenderScript is not available, so callers can fall back. */
    @JvmStatic
    fun blur(context: Context, bitmap: Bitmap): Bitmap {
        var rs: RenderScript? = null
        try {
            rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(25f)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(bitmap)
            return bitmap
        } catch (e: RSRuntimeException) {
            throw e
        } catch (e: Throwable) {
            throw RSRuntimeException("RenderScript unavailable: $e")
        } finally {
            rs?.destroy()
        }
    }
}
