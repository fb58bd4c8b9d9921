/*
 * Marks a view selected while its animation runs and clears the selection when it ends; repeats
 * are ignored.
 */
package mini.moon.rating

import android.view.View
import android.view.animation.Animation

class SelectOnAnimation(private val view: View) : RepeatIgnoringAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        view.isSelected = false
    }

    override fun onAnimationStart(animation: Animation) {
        view.isSelected = true
    }
}
