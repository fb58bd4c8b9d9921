/*
 * Logs the chosen rating under click_rate_app_open_google_play. It then tries the store app's
 * market link, falls back to the web store page for the same package, and closes the dialog and
 * the sheet last.
 */
package mini.moon.rating

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import analytics.AnalyticsBuilder

/** "Open Google Play" on the high-rating dialog: logs, opens the app's store page, closes the sheet. */
class RateOpenPlayListener(
    private val sheet: RateAppSheet,
    private val rating: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A sheet with no context ends here: nothing is logged, opened or dismissed.
        val context = sheet.context ?: return
        val bundle = Bundle()
        bundle.putString("rating", rating)
        AnalyticsBuilder.buildFromContext(context).tracker().logEvent(bundle, "click_rate_app_open_google_play")
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles market links; for package a.b this opens the https store
            // page with id=a.b.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        dialog?.dismiss()
        sheet.dismiss()
    }
}
