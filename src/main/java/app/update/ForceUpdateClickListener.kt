package app.update

import android.app.Activity
import android.content.DialogInterface

/** The force-update dialog's button: opens the store page of the app the entry names. */
class ForceUpdateClickListener(
    private val activity: Activity,
    private val info: ForceUpdateInfo
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        openStorePage(activity, info.packageName)
    }
}
