package content.detail

import app.skin.SkinFragmentLayoutListener
import app.skin.SkinFullscreenFragment

/**
 * Ad-view state callback of a screen; kind 1 (the skin preview): when the ad shows or hides, the
 * frame around the 3D surface changes height, so the surface is made square again once it is laid
 * out.
 */
class ContentStateListener(private val fragment: SkinFullscreenFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        val frame = fragment.binding.frameLayout
        frame.viewTreeObserver.addOnGlobalLayoutListener(
            SkinFragmentLayoutListener(frame, fragment)
        )
    }
}
