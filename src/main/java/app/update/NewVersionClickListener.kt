package app.update

import android.app.Activity
import android.content.DialogInterface

/** The new-version dialog's button: opens this app's store page. */
class NewVersionClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        openStorePage(activity, activity.packageName)
    }
}
