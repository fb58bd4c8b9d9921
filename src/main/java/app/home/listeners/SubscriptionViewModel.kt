/*
 * Holds the state of the subscription screen. Each plan-related LiveData is created lazily by a
 * supplier function object on first access and then cached. The companion functions recompute
 * derived flags from those cached values into a MediatorLiveData the caller passes in.
 * requestPurchaseSubscription reads the four plan flags to build the offered plan list and posts
 * it once as an event, and restorePurchase checks billing for any owned premium product and
 * reports the result through event. updatePremiumStatus also switches ad config on or off to match
 * the premium result.
 */
package app.home.listeners

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.config.ConfigManager
import app.ui.base.BaseViewModel
import billing.BillingRepository
import common.OwnedPlanSupplier
import app.livedata.EventLiveData
import kotlinx.coroutines.flow.firstOrNull
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mini.moon.iapv4.ui.subscription.SubscriptionUIEvent
import mini.moon.core.R
import mini.moon.iapv4.R as IapResources
import app.home.listeners.PremiumStateProvider as LifetimeActiveSupplier
import app.content.FactoryLambda as PremiumStateLiveSupplier
import subscription.model.SubscriptionInfo
import subscription.model.SubscriptionPlan

class SubscriptionViewModel(
    val resources: Resources,
    @JvmField val billingRepository: BillingRepository
) : BaseViewModel() {

    val connected: Boolean
    @JvmField val billingReady: Boolean

    /**
     * After init, connected and billingReady are always true; the consumeHeadSameTimestamp call on
     * the application comes first and throws if the application instance is null.
     */
    init {
        BaseApplication.instance!!.consumeHeadSameTimestamp()
        connected = true
        checkNotNull(BaseApplication.instance)
        billingReady = true
    }

    private val _subscriptionEvents = EventLiveData<SubscriptionInfo>()
    val subscriptionEvents: EventLiveData<SubscriptionInfo> get() = _subscriptionEvents

    /**
     * Each lazy runs its supplier once, on first read of value, and keeps that result; the
     * companion functions cast these results to LiveData, so each supplier must return one.
     */
    @JvmField val weeklyOwned = lazy(OwnedStateSupplier(this, 0))
    @JvmField val monthlyOwned = lazy(PremiumMediatorProvider(this, 0))
    @JvmField val yearlyOwned = lazy(OwnedPlanSupplier(this, 1))
    @JvmField val lifetimeOwned = lazy(OwnedStateSupplier(this, 1))
    val premiumFromBilling = lazy(BillingLiveDataSupplier(this, 1))
    val premiumStateChanged = lazy(PremiumStateSupplier())
    val premiumStateLive = lazy(PremiumStateLiveSupplier(this, 1))
    val weeklyActive = lazy(HomeDependencySupplier(this, 0))
    val monthlyActive = lazy(BillingLiveDataSupplier(this, 0))
    val yearlyActive = lazy(PlanStateSupplier(this, 0))
    val lifetimeActive = lazy(LifetimeActiveSupplier(this, 1))
    val premiumLive = lazy(PremiumLiveSupplier(this, 0))

    /** The stored premium flag's LiveData (the billing mediators read it under this name). */
    val premiumPreference: Any? get() = premiumStateChanged.value

    /**
     * Reading this forces premiumLive's supplier on first use; only the MediatorLiveData cast is
     * checked at runtime, not the Boolean element type.
     */
    @Suppress("UNCHECKED_CAST")
    val premiumLiveData: LiveData<Boolean>
        get() = premiumLive.value as MediatorLiveData<Boolean>

    @Suppress("UNCHECKED_CAST")
    val premiumState: MediatorLiveData<Boolean>
        get() = premiumStateLive.value as MediatorLiveData<Boolean>

    val event = EventLiveData<SubscriptionUIEvent>()

    /** Restore: succeeds when billing reports a premium product (one-time or subscription) owned. */
    fun restorePurchase() {
        viewModelScope.launch {
            // Premium SKUs are checked before subscription SKUs, and any stops at the first owned
            // one; first() suspends until a product's flow emits and throws NoSuchElementException
            // if that flow completes empty.
            val owned = (BillingRepository.premiumSkus + BillingRepository.subscriptionSkus)
                .any { billingRepository.observeProduct(it).first() }
            event.value = SubscriptionUIEvent.RestoreResult(owned)
        }
    }

    fun requestPurchaseSubscription() {
        viewModelScope.launch {
            val show = resources
            val subscriptions = mutableListOf<SubscriptionPlan>()

            // A plan is offered only when its LiveData currently holds true; null or false skips
            // it. Each plan's includeProductIds names the other two recurring products, and when
            // the details flow completes empty the price reads "N/A / week".
            if ((weeklyActive.value as LiveData<*>).value == true) {
                subscriptions += SubscriptionPlan(
                    duration = show.getString(IapResources.string.common_subscription_weekly),
                    productId = "premium_weekly",
                    includeProductIds = listOf("premium_monthly", "premium_yearly"),
                    price = (billingRepository.getProductDetails("premium_weekly").firstOrNull() ?: "N/A") + " " + "/ week"
                )
            }

            if ((monthlyActive.value as LiveData<*>).value == true) {
                subscriptions += SubscriptionPlan(
                    duration = show.getString(IapResources.string.common_subscription_monthly),
                    productId = "premium_monthly",
                    includeProductIds = listOf("premium_weekly", "premium_yearly"),
                    price = (billingRepository.getProductDetails("premium_monthly").firstOrNull() ?: "N/A") + " " + "/ month"
                )
            }

            if ((yearlyActive.value as LiveData<*>).value == true) {
                subscriptions += SubscriptionPlan(
                    duration = show.getString(IapResources.string.common_subscription_yearly),
                    productId = "premium_yearly",
                    includeProductIds = listOf("premium_weekly", "premium_monthly"),
                    price = (billingRepository.getProductDetails("premium_yearly").firstOrNull() ?: "N/A") + " " + "/ year"
                )
            }

            // The lifetime offer needs billingReady as well; when it is added it carries the
            // select-active flag itself, so the recurring plans stay unmarked.
            if (billingReady && (lifetimeActive.value as LiveData<*>).value == true) {
                subscriptions += SubscriptionPlan(
                    duration = show.getString(IapResources.string.common_one_time_payment),
                    price = (billingRepository.getProductDetails("premium").firstOrNull() ?: "N/A") + " " + "/ life time",
                    productId = "premium",
                    isBestOffer = false,
                    shouldShowSelectActive = true
                )
            } else {
                // Without a lifetime offer, the last recurring plan added is marked as the
                // selected one. For example, with weekly and yearly available, yearly gets both
                // flags; with no plans nothing is marked.
                subscriptions.lastOrNull()?.let { last ->
                    last.shouldShowSelect = true
                    last.shouldShowSelectActive = true
                }
            }

            // When no plan qualifies, no event is posted, so observers never receive an empty plan
            // list.
            if (subscriptions.isEmpty()) return@launch
            _subscriptionEvents.value = SubscriptionInfo(
                subscriptions = subscriptions,
                // An empty feature array is passed on as null
                features = show.getStringArray(R.array.subscription_features).takeIf { it.isNotEmpty() }?.toList()
            )
        }
    }

    /**
     * Observer that runs a function object; equal to any observer wrapping the same function, so
     * one function is one observer.
     */
    class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality depends only on the wrapped function, so a second wrapper around the same
         * function equals the first, and hashCode uses the function so equal wrappers hash alike.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        override fun hashCode(): Int = function.hashCode()
    }

    companion object {
        @JvmStatic
        fun updateShowPremiumBanner(viewModel: SubscriptionViewModel, result: MediatorLiveData<Boolean>) {
            // The banner shows when any plan's flag is true and the premium state is not true. For
            // example, weekly true with premium null gives true, and weekly true with premium true
            // gives false.
            val v = ((viewModel.weeklyActive.value as LiveData<*>).value == true
                    || (viewModel.monthlyActive.value as LiveData<*>).value == true
                    || (viewModel.yearlyActive.value as LiveData<*>).value == true
                    || (viewModel.lifetimeActive.value as LiveData<*>).value == true) &&
                    viewModel.premiumState.value != true
            result.value = v
        }

        @JvmStatic
        fun updateHasPurchase(viewModel: SubscriptionViewModel, result: MediatorLiveData<Boolean>) {
            // Set to true when any of the four owned flags is true; a null value counts as not
            // owned.
            result.value =
                (viewModel.weeklyOwned.value as LiveData<*>).value == true ||
                    (viewModel.monthlyOwned.value as LiveData<*>).value == true ||
                    (viewModel.yearlyOwned.value as LiveData<*>).value == true ||
                    (viewModel.lifetimeOwned.value as LiveData<*>).value == true
        }

        @JvmStatic
        fun updatePremiumStatus(viewModel: SubscriptionViewModel, result: MediatorLiveData<Boolean>) {
            // Billing wins when its mediator holds true; otherwise the stored preference decides,
            // defaulting to false. For example, billing false and stored flag true still gives
            // premium true.
            val isPremium = if ((viewModel.premiumFromBilling.value as MediatorLiveData<*>).value != true) {
                BaseApplication.instance!!.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                    .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
            } else {
                true
            }
            result.value = isPremium
            val application = BaseApplication.instance!!
            // Creates the shared ConfigManager on first need, so the toggle below always has an
            // instance.
            if (ConfigManager.instance == null) {
                ConfigManager.instance = ConfigManager(application)
            }
            // Config is switched off for premium users and on for everyone else, and this runs on
            // every recomputation, not only when the result changes.
            ConfigManager.instance!!.setConfigEnabled(!isPremium)
        }
    }
}
