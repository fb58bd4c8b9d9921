/*
 * Waits until the frame has a measured size, then removes itself and makes the skin view a square
 * with the frame's height. It configures the GL surface with an alpha channel and a depth buffer
 * and passes the fragment's renderer and the display density to a. Finally it enables swing and
 * loads the state's skin bitmap into the renderer.
 */
package app.skin

import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.render.SkinRenderer

class SkinSurfaceLayoutListener(
    private val layout: FrameLayout,
    private val fragment: SkinFullscreenFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (layout.measuredWidth <= 0 || layout.measuredHeight <= 0) return
        // Removing the listener first means the setup below runs only once.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        with(fragment.binding.skinView) {
            layoutParams = layoutParams.apply {
                val size = fragment.binding.frameLayout.measuredHeight
                width = size
                height = size
            }
            // Red, green, blue and alpha get eight bits each, with a 16-bit depth buffer and no
            // stencil buffer.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            holder.setFormat(PixelFormat.RGBA_8888)
            holder.setFormat(PixelFormat.TRANSLUCENT)
            a(
                fragment.renderer,
                resources.displayMetrics.density
            )
            // In continuous mode the surface redraws every frame without calls to requestRender.
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
            (fragment.renderer as SkinRenderer).swing?.enabled = true
            (fragment.renderer as SkinRenderer).load(fragment.skinViewModel.skinBitmap)
        }
    }
}
