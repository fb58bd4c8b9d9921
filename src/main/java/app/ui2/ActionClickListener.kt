package app.ui2

import android.content.DialogInterface

/**
 * A dialog button listener that runs the given action, if any. The dialog closes itself.
 */
class ActionClickListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}
