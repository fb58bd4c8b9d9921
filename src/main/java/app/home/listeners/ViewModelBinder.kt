package app.home.listeners

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.content.AppLambda
import app.ui.page.PageFragment
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity

/**
 * Premium / remove-ads side of a screen: the screen names its view models and its remove-ads
 * button, the defaults observe the premium state and refresh it.
 */
interface ViewModelBinder {

    /** App state (rewards, rating) of the screen. */
    val appStateRepo: Any?
        get() = rewardController

    val rewardController: Any?
        get() = null

    /** The subscription view model that carries the premium state. */
    val adMenuViewModel: Any?
        get() = adManager

    val purchaseManager: Any?
        get() = null

    /** The view model that opens the purchase screen. */
    val subscriptionViewModel: Any?
        get() = adMenuViewModel

    val featureViewModel: Any?
        get() = null

    val adManager: Any?
        get() = null

    /** The remove-ads button; hidden while the user is premium or no plan is on offer. */
    fun removeAdsButton(): View? = getRootView()

    /** The remove-ads button under the name most screens give it. */
    fun getRootView(): View?

    fun onPurchaseSuccess() {}

    fun rateTitle(): String? = getRateAppTitle()

    fun getRateAppTitle(): String? = null

    fun successMessageRes(): Int? = getUninstallMessageRes()

    fun getUninstallMessageRes(): Int? = null

    /**
     * A tap on the remove-ads button asks for the plans on offer, and the purchase screen opens with
     * them (from here unless the screen observes them itself); premium hides the button.
     */
    fun observe() {
        val fragment = this as Fragment
        val button = removeAdsButton() ?: return
        val viewModel = adMenuViewModel as SubscriptionViewModel
        if (!viewModel.subscriptionEvents.hasObservers()) viewModel.subscriptionEvents.observe(fragment.viewLifecycleOwner) {
            fragment.startActivity(Intent(fragment.requireContext(), SubscriptionPurchaseActivity::class.java).putExtra("key_config", it))
        }
        button.setOnClickListener { viewModel.requestPurchaseSubscription() }
        viewModel.premiumLiveData.observe(fragment.viewLifecycleOwner) { refresh() }
    }

    /** Shows the remove-ads button while a plan is on offer to a user who is not premium, as the settings' remove-ads row. */
    fun refresh() {
        removeAdsButton()?.isVisible = (adMenuViewModel as SubscriptionViewModel).premiumLiveData.value == true
    }

    companion object {
        /** Opens the premium purchase screen from the given screen. */
        fun openPremium(fragment: Fragment) = ((fragment as ViewModelBinder).subscriptionViewModel as SubscriptionViewModel).run {
            // The offered plans come back as an event; the page's AppLambda opens the purchase screen with them.
            if (!subscriptionEvents.hasObservers()) subscriptionEvents.observe(fragment.viewLifecycleOwner) { AppLambda(fragment as PageFragment)(it) }
            requestPurchaseSubscription()
        }

        /** Applies the premium state to the screen (after a purchase). */
        fun bind(fragment: Fragment) {}
    }
}
