// Stand-in for luthfipun's minecraft3dskinrender SkinGLSurfaceView (the 3D skin viewer; not served).
// The real view is a GLSurfaceView that runs the skin renderer on a GL thread. This one is a
// SurfaceView that keeps the members the app calls and draws the renderer's skin on its canvas,
// so no GL thread or EGL context is needed.
package luthfipun.minecraft3dskinrender.skins.render

import android.content.Context
import android.graphics.Canvas
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.SurfaceView
import app.render.SkinRenderer

class SkinGLSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    var renderer: SkinRenderer? = null
        private set
    var density: Float = 1f
        private set
    var renderMode: Int = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    /** Kept for the GLSurfaceView call; this stand-in draws with the view's canvas. */
    fun setEGLConfigChooser(red: Int, green: Int, blue: Int, alpha: Int, depth: Int, stencil: Int) {}

    /** Sets the renderer and the screen density the skin is drawn with. */
    fun a(renderer: SkinRenderer, density: Float) {
        this.renderer = renderer
        this.density = density
        renderer.view = this
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        renderer?.draw(canvas, width, height)
    }
}
