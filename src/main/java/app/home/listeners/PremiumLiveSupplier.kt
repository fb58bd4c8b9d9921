package app.home.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Picked by [kind]; 0: whether to show the premium offer (some plan can be bought and the user is
 * not premium), recomputed whenever a plan's state or the premium state changes.
 */
class PremiumLiveSupplier(val viewModel: SubscriptionViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val result = MediatorLiveData<Boolean>()
            val sources = listOf(
                viewModel.weeklyActive.value, viewModel.monthlyActive.value,
                viewModel.yearlyActive.value, viewModel.lifetimeActive.value, viewModel.premiumState
            )
            for (source in sources) {
                result.addSource(source as LiveData<*>, SubscriptionViewModel.FunctionObserver(PremiumFlagObserver(viewModel, result)))
            }
            result
        }
        else -> throw IllegalArgumentException("PremiumLiveSupplier kind $kind")
    }
}
