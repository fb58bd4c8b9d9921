/*
 * Registers factory definitions into a Koin module when kind is 0 and returns Unit; any other kind
 * only reports whether the argument is null.
 */
package app.di

import app.billing.BillingService
import purchase.PurchaseViewModel
import app.home.listeners.SubscriptionViewModel
import org.koin.core.module.Module

internal class ServiceModuleInit(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val registry = arg as Module
                registry.factory<BillingService> { BillingService() }
                registry.factory<SubscriptionViewModel> { SubscriptionViewModel(get(), get()) }
                // The view model gets the first injection parameter of its expected type, or null
                // when the caller passed none.
                registry.factory<PurchaseViewModel> { params -> PurchaseViewModel(params.getOrNull()) }
                return Unit
            }
            else -> {
                return arg == null
            }
        }
    }
}
