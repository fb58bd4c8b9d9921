package app.home.listeners

import app.ui2.ContextProvider
import app.ui2.DialogHost

/**
 * Observer body shared by several screens, picked by [kind]:
 * - 2: network state of a BaseActivity: lost shows the common error, back dismisses it;
 * - 4: a coin purchase that could not start: error dialog on the coin screen.
 */
class ActionLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val screen = target as ContextProvider
                if (value == false) screen.showCommonError() else screen.dismissErrorDialog()
            }
            4 -> (target as DialogHost).showErrorDialog(null)
            else -> throw IllegalArgumentException("ActionLambda kind $kind")
        }
    }
}
