package app.home.listeners

import androidx.lifecycle.asLiveData

/** Whether a plan can be bought, as LiveData, picked by [kind]: 0 the yearly plan. */
class PlanStateSupplier(val viewModel: SubscriptionViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.billingRepository.observePremium("premium_yearly").asLiveData()
        else -> throw IllegalArgumentException("PlanStateSupplier kind $kind")
    }
}
