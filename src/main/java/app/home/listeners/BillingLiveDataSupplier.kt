package app.home.listeners

import androidx.lifecycle.asLiveData

/**
 * Billing state as LiveData, picked by [kind]: 0 whether the monthly plan can be bought; 1 premium
 * from billing (a mediator that is true while any plan is owned).
 */
class BillingLiveDataSupplier(val viewModel: SubscriptionViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.billingRepository.observePremium("premium_monthly").asLiveData()
        1 -> PremiumMediatorProvider(viewModel, 1).invoke()
        else -> throw IllegalArgumentException("BillingLiveDataSupplier kind $kind")
    }
}
