/*
 * Animation listener base that fixes the repeat callback as a no-op for every subclass.
 */
package mini.moon.rating

import android.view.animation.Animation

abstract class RepeatIgnoringAnimationListener : Animation.AnimationListener {
    final override fun onAnimationRepeat(animation: Animation) {
        // Do nothing
    }
}
