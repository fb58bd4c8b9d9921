package common

import androidx.lifecycle.asLiveData
import app.home.listeners.SubscriptionViewModel

/** Whether a plan is owned, as LiveData, picked by [kind]: 1 the yearly subscription. */
class OwnedPlanSupplier(val viewModel: SubscriptionViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> viewModel.billingRepository.observeProduct("premium_yearly").asLiveData()
        else -> throw IllegalArgumentException("OwnedPlanSupplier kind $kind")
    }
}
