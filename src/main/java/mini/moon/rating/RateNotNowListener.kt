package mini.moon.rating

import android.content.DialogInterface
import android.os.Bundle
import analytics.AnalyticsBuilder

/** "Not now" on the high-rating dialog: logs, closes the dialog and the sheet. */
class RateNotNowListener(
    private val sheet: RateAppSheet,
    private val rating: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        sheet.context?.let {
            val bundle = Bundle()
            bundle.putString("rating", rating)
            AnalyticsBuilder.buildFromContext(it).tracker().logEvent(bundle, "click_rate_app_not_now")
        }
        dialog?.dismiss()
        sheet.dismiss()
    }
}
