/*
 * Keeps the app's premium flag in step with what the billing client reports as owned, and exposes
 * purchase, purchasability, ownership and price lookups for single skus. On construction it starts
 * a coroutine that picks ownership flows by billingType and ORs them into one Boolean. Each
 * emitted value goes to onPurchaseStateChanged, which saves it in shared preferences and switches
 * the config on or off. The other methods read billingClient's productDetails and
 * subscriptionDetails maps, keyed by sku.
 */
package billing

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import app.billing.BillingClientWrapper
import app.billing.CanPurchaseFilter
import app.billing.SkuPriceFlow
import app.config.ConfigManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class BillingRepository(
    private val context: Context,
    private val billingType: BillingType,
    val billingClient: BillingClientWrapper,
) {

    companion object {
        var isInitialized = false
        val premiumSkus = arrayOf("premium")
        val subscriptionSkus = arrayOf("premium_weekly", "premium_monthly", "premium_yearly")
        val coinSkus = (1..10).map { "coin_$it" }
    }

    init {
        // The coroutine runs in GlobalScope, so it is bound to no lifecycle and lasts for the
        // process; each new instance starts another collector.
        GlobalScope.launch {
            when (billingType) {
                BillingType.INAPP_PURCHASE -> billingClient.observe("premium").collect(::onPurchaseStateChanged)
                // combine emits only after each source flow has emitted at least once, and then
                // re-emits whenever any of them changes.
                BillingType.SUBSCRIPTION -> combine(
                    billingClient.observe("premium_weekly"),
                    billingClient.observe("premium_monthly"),
                    billingClient.observe("premium_yearly"),
                    transform = { weekly, monthly, yearly -> weekly || monthly || yearly }
                ).collect(::onPurchaseStateChanged)
                BillingType.MIXED -> combine(
                    billingClient.observe("premium_weekly"),
                    billingClient.observe("premium_monthly"),
                    billingClient.observe("premium_yearly"),
                    billingClient.observe("premium"),
                    transform = { weekly, monthly, yearly, premium ->
                        weekly || monthly || yearly || premium
                    }
                ).collect(::onPurchaseStateChanged)
            }
        }
    }

    fun launchPurchase(activity: Activity, sku: String) {
        // The other subscription periods are passed along with the chosen one
        val addOns = when (sku) {
            "premium_yearly" -> arrayOf("premium_weekly", "premium_monthly")
            "premium_monthly" -> arrayOf("premium_weekly", "premium_yearly")
            "premium_weekly" -> arrayOf("premium_monthly", "premium_yearly")
            else -> null
        }

        // A null addOns means a sku outside the three subscription periods, for example "premium",
        // which is bought with no extra skus.
        if (addOns == null) {
            billingClient.purchase(activity, sku)
        } else {
            billingClient.purchase(activity, sku, *addOns)
        }
    }

    fun observePremium(sku: String): Flow<Boolean> {
        return try {
            // Both lookups use !!, so a sku missing from either map throws NullPointerException,
            // and the catch turns it into flowOf(false). Errors raised later, while the flow is
            // collected, are not caught here.
            val product = billingClient.productDetails[sku]!!
            val offerDetails = billingClient.subscriptionDetails[sku]!!
            // Each emission pairs the latest subscription state with the latest product details,
            // and emits what CanPurchaseFilter returns for them.
            offerDetails.combine(product) { state, details -> CanPurchaseFilter(state, details) }
        } catch (e: Throwable) {
            // Unregistered sku: never purchasable
            flowOf(false)
        }
    }

    /**
     * canPurchase and premiumWeekly give the same flow as observePremium for the same sku.
     */
    fun canPurchase(sku: String): Flow<Boolean> = observePremium(sku)

    fun premiumWeekly(sku: String): Flow<Boolean> = observePremium(sku)

    /** Owned, unlike observePremium (purchasable). */
    fun observeProduct(sku: String): Flow<Boolean> = billingClient.observe(sku)

    fun getProductDetails(sku: String): SkuPriceFlow {
        // This lookup has no fallback, so an unknown sku throws to the caller.
        val product = billingClient.productDetails[sku]!!
        return SkuPriceFlow(product, billingClient)
    }

    /**
     * apply() writes the preference asynchronously. The config is turned off for a premium user
     * and back on when premium is lost.
     */
    fun onPurchaseStateChanged(isPremium: Boolean) {
        context.getSharedPreferences("AppBillingHelper", MODE_PRIVATE)
            .edit()
            .putBoolean("PREF_IS_PREMIUM_ACCOUNT", isPremium)
            .apply()
        ConfigManager.getInstance(context).setConfigEnabled(!isPremium)
    }

}
