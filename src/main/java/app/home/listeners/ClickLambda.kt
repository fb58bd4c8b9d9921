package app.home.listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click body picked by [kind]; 3: the close button of a screen fragment, handled as a back press
 * (so the screen's own back handling applies).
 */
class ClickLambda(val target: Any, val kind: Int) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(v: View?) = invoke(v)

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
            else -> throw IllegalArgumentException("ClickLambda kind $kind")
        }
    }
}
