/*
 * Waits for the skin frame to get a non-zero size, then configures the skin GLSurfaceView once and
 * starts continuous rendering. Global layout can fire before measurement, so zero-sized passes are
 * ignored.
 */
package app.content.viewmodel

import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.binding.SkinDetailBinding

/**
 * Sets up the skin rendering surface once the frame has been measured.
 */

class SkinViewLayoutListener(
    val frame: FrameLayout,
    val fragment: ContentDetailFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        with(frame) {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removing the listener only after a real size is known makes the GL setup run
                // exactly once.
                viewTreeObserver.removeOnGlobalLayoutListener(this@SkinViewLayoutListener)
            } else {
                return
            }
        }

        val skinFragment = fragment

        val sgv = (skinFragment.binding as SkinDetailBinding)
            .skinView

        // Asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil buffer.
        sgv.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        sgv.holder.setFormat(PixelFormat.RGBA_8888)
        sgv.holder.setFormat(PixelFormat.TRANSLUCENT)
        // Placing the surface above the window lets its translucent pixels blend over the views
        // behind it.
        sgv.setZOrderOnTop(true)

        sgv.a(skinFragment
            .skinRenderer
            .value, sgv.resources.displayMetrics.density)

        // render continuously
        sgv.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

        // request for new frame
        skinFragment.skinRenderer.value.renderState?.isRequestNextFrame = true
    }
}
