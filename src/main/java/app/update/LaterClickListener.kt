package app.update

import android.content.DialogInterface

/** "Later" on the new-version dialog: closes it. */
class LaterClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
