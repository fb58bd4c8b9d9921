package app.consent

import analytics.ErrorReporter
import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** The privacy options form closed: an error is reported, then [onDone] runs. */
class ConsentFormCallback(
    private val activity: Activity,
    private val onDone: Runnable
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.let {
            ErrorReporter.report(activity, "on_gdpr_error", String.format("%s: %s", it.errorCode, it.message), null)
        }
        onDone.run()
    }
}
