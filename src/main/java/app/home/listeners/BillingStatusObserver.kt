package app.home.listeners

import androidx.lifecycle.MediatorLiveData

/**
 * Kind 0 (the only kind built, for the billing source of the premium state): any emission
 * recomputes the premium status into [liveData], like PremiumRefreshObserver for the stored flag.
 */
class BillingStatusObserver(
    val kind: Int,
    val viewModel: SubscriptionViewModel,
    val liveData: MediatorLiveData<*>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        SubscriptionViewModel.updatePremiumStatus(viewModel, liveData as MediatorLiveData<Boolean>)
        return Unit
    }
}
