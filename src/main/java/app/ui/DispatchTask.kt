/*
 * Runnable whose action is selected by mType. Type 0 resumes a continuation undispatched on the
 * HandlerHolder. Type 1 passes mTarget to the broadcast manager's listener with null as the second
 * argument. Any other value hands the Bundle to a message channel callback, which is the kind the
 * secondary constructor builds with type 2.
 */
package app.ui

import android.os.Bundle
import billing.BroadcastListenerHolder
import com.android.billingclient.api.a_2
import com.google.android.gms.internal.play_billing.zze
import kotlinx.coroutines.CancellableContinuation
import messaging.MessageChannelHolder

class DispatchTask(
    @JvmField val mType: Int,
    @JvmField val mId: Any?,
    @JvmField val mTarget: Any
) : Runnable {

    constructor(channelHolder: MessageChannelHolder, bundle: Bundle) : this(2, bundle, channelHolder) {}

    override fun run() {
        // The casts follow mType, so a mismatched pairing throws ClassCastException.
        when (mType) {
            0 -> (mId as CancellableContinuation<Unit>).resumeUndispatched(mTarget as HandlerHolder, Unit)
            1 -> {
                val holder = mId as BroadcastListenerHolder
                val listener = mTarget as a_2
                val callback = holder.broadcastManager.listener
                if (callback != null) {
                    callback.onBillingResult(listener, null)
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            else -> (mTarget as MessageChannelHolder).callback.onMessageChannelReady(mId as Bundle)
        }
    }
}
