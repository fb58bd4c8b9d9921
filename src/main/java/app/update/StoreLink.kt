package app.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the Play Store page of [packageName]; nothing happens without a store app. */
internal fun openStorePage(activity: Activity, packageName: String) {
    try {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .setPackage("com.android.vending")
        )
    } catch (e: ActivityNotFoundException) {
    }
}
