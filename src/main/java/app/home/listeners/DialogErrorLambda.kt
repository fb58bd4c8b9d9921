package app.home.listeners

import app.ui2.DialogHost

/**
 * Observer of a view model's errorState, picked by [kind]; 2: error dialog with the throwable's
 * message on the dialog host (a blank message shows the common text).
 */
class DialogErrorLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (target as DialogHost).showErrorDialog((value as? Throwable)?.message)
            else -> throw IllegalArgumentException("DialogErrorLambda kind $kind")
        }
    }
}
