/*
 * Rises linearly from 0 to 1 by the midpoint, then falls to -0.5 at the end.
 */
package mini.moon.rating

import android.view.animation.Interpolator

class PopInterpolator : Interpolator {
    override fun getInterpolation(input: Float) = if (input < 0.5f) {
        input / 0.5f
    } else {
        (input - 0.5f) / 0.5f * -1.5f + 1
    }
}
