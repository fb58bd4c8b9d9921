/*
 * Concrete utility screen: it supplies a fragment-scoped SubscriptionViewModel to the base class
 * and ViewModelBinder, and refresh opens the premium screen.
 */
package app.list

import app.home.listeners.SubscriptionViewModel
import app.home.listeners.ViewModelBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

open class UtilityFragment : BaseUtilityFragment<SubscriptionViewModel>(), ViewModelBinder {
    private val accountViewModel: SubscriptionViewModel by viewModel()
    override val subscriptionViewModel: SubscriptionViewModel
        get() {
            return accountViewModel
        }

    override fun refresh() {
        ViewModelBinder.openPremium(this)
    }
}
