// Stand-in for billing-ktx's AcknowledgePurchaseResponseListener (shrunk name i1.g_2): completes
// the awaited result.
package i1

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

class g_2 {
    @JvmField var a: CompletableDeferred<BillingResult>? = null

    fun onAcknowledgePurchaseResponse(result: BillingResult) {
        a?.complete(result)
    }
}
