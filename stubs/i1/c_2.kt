// Stand-in for Play Billing's BillingClient (shrunk name i1.c_2). Billing is unavailable here:
// no purchase flow opens, nothing is acknowledged, and the client reports no purchase (only a
// test's own call to the app's PurchasesUpdatedListener can deliver one).
package i1

import G0.a_2
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingResult

class c_2(val context: Context) {

    /** launchBillingFlow. */
    fun d(activity: Activity, params: j_2): BillingResult = unavailable()

    /** acknowledgePurchase. */
    fun a(params: a_2, listener: g_2) {
        listener.onAcknowledgePurchaseResponse(unavailable())
    }

    private fun unavailable() = BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.")

    companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
