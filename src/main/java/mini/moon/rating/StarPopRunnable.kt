package mini.moon.rating

import android.view.View
import android.view.animation.ScaleAnimation

/**
 * Runnable picked by [kind]:
 * - 0: the star's pop on appearing: a scale animation with PopInterpolator; the star shows
 *   selected while it runs.
 */
class StarPopRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val animation = ScaleAnimation(
                    1f, 1.3f, 1f, 1.3f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = 300
                animation.interpolator = PopInterpolator()
                animation.setAnimationListener(SelectOnAnimation(view))
                view.startAnimation(animation)
            }
        }
    }
}
