package app.home.listeners

import androidx.lifecycle.MediatorLiveData

/**
 * Observer body picked by [kind]; 0: a plan's ownership changed, so the has-purchase mediator
 * ([first]) is recomputed for the subscription view model ([second]).
 */
class RecommendedClickLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> SubscriptionViewModel.updateHasPurchase(second as SubscriptionViewModel, first as MediatorLiveData<Boolean>)
            else -> throw IllegalArgumentException("RecommendedClickLambda kind $kind")
        }
    }
}
