// Stand-in for Play Billing's internal BillingClientImpl as seen by its broadcast runnable: it
// holds the broadcast manager whose listener receives purchase updates (none is set here).
package billing

import com.android.billingclient.api.BillingResult

class BroadcastListenerHolder {
    val broadcastManager = BroadcastManager()

    class BroadcastManager {
        var listener: Listener? = null
    }

    fun interface Listener {
        fun onBillingResult(result: BillingResult, purchases: List<Any>?)
    }
}
