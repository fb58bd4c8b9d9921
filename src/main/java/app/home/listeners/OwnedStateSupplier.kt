package app.home.listeners

import androidx.lifecycle.asLiveData

/**
 * Whether a plan is owned, as LiveData, picked by [kind]: 0 the weekly subscription, 1 the
 * lifetime purchase ("premium").
 */
class OwnedStateSupplier(val viewModel: SubscriptionViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.billingRepository.observeProduct("premium_weekly").asLiveData()
        1 -> viewModel.billingRepository.observeProduct("premium").asLiveData()
        else -> throw IllegalArgumentException("OwnedStateSupplier kind $kind")
    }
}
