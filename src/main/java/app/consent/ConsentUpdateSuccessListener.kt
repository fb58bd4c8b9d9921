/*
 * Continues consent setup after a successful info update by asking the consent SDK to load and
 * show the form when it is required. Once the form is dismissed, the listener reports any form
 * error, logs an analytics event for the resulting consent level and resumes the waiting
 * coroutine. The resumed flag is shared with the failure listener, so only the first callback to
 * arrive resumes the continuation.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import analytics.AnalyticsBuilder
import analytics.ErrorReporter
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation as j_2
import java.util.concurrent.atomic.AtomicBoolean

class ConsentUpdateSuccessListener(
    val activity: Activity,
    val resumed: AtomicBoolean,
    val continuation: j_2<Unit>,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            object : ConsentForm.OnConsentFormDismissedListener {
                override fun onConsentFormDismissed(formError: FormError?) {
                    formError?.let {
                        ErrorReporter.report(
                            activity,
                            "on_gdpr_error",
                            String.format(
                                "%s: %s",
                                formError.errorCode,
                                formError.message,
                            ),
                            null,
                        )
                    }
                    // The level is read after the form closes, so the event matches what is stored
                    // at that moment; any level other than the four listed is logged as
                    // on_gdpr_none.
                    val event = when (GdprConsent.getConsentStatus(activity)) {
                        ConsentLevel.NONE                -> "on_gdpr_none"
                        ConsentLevel.NON_PERSONALIZED    -> "on_gdpr_non_personalized"
                        ConsentLevel.ALL                 -> "on_gdpr_all"
                        ConsentLevel.NOT_REQUIRED        -> "on_gdpr_not_required"
                        else                             -> "on_gdpr_none"
                    }

                    // Logging happens before the resume check, so it runs on every dismissal, even
                    // one that arrives after the continuation was already resumed.
                    AnalyticsBuilder(activity).build().logger().log(Bundle(), event)

                    // The continuation is resumed only once
                    if (resumed.getAndSet(true)) return
                    continuation.resumeWith(Result.success(Unit))
                }
            },
        )
    }
}
