/*
 * Handles a failed consent-info update by reporting the error code and message under
 * on_gdpr_error, then resuming the waiting coroutine with success, so the caller goes on as it
 * would after a successful update. It shares its resumed flag with the success listener.
 */
package app.consent

import android.app.Activity
import analytics.ErrorReporter
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation as j_2
import java.util.concurrent.atomic.AtomicBoolean

class ConsentUpdateFailureListener(
    val activity: Activity,
    val resumed: AtomicBoolean,
    val continuation: j_2<Unit>,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val fullMsg = String.format("%s: %s", formError.errorCode, formError.message)
        ErrorReporter.report(activity, "on_gdpr_error", fullMsg, null)
        // The continuation is resumed only once
        if (resumed.getAndSet(true)) return
        continuation.resumeWith(Result.success(Unit))
    }
}
