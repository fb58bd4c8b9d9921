package app.exit.dialog

import android.view.View

/** Clicks of the exit dialog; kind 0 is cancel, which closes the dialog and stays in the app. */
class ClickListener(@JvmField val dialog: ConfirmExitDialog, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
