package app.home.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.content.AppLambda
import app.ui.page.PageFragment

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
        get() = purchaseManager

    val purchaseManager: Any?
        get() = null

    /** The view model that opens the purchase screen. */
    val subscriptionViewModel: Any?
        get() = adMenuViewModel

    val featureViewModel: Any?
        get() = null

    val adManager: Any?
        get() = null

    /** The remove-ads button; hidden while the user is premium. */
    fun removeAdsButton(): View? = null

    fun onPurchaseSuccess() {}

    fun rateTitle(): String? = getRateAppTitle()

    fun getRateAppTitle(): String? = null

    fun successMessageRes(): Int? = getUninstallMessageRes()

    fun getUninstallMessageRes(): Int? = null

    fun observe() {}

    fun refresh() {}

    companion object {
        /** Opens the premium purchase screen from the given screen. */
        fun openPremium(fragment: Fragment) = ((fragment as ViewModelBinder).subscriptionViewModel as SubscriptionViewModel).run {
            // The offered plans come back as an event; the page's AppLambda opens the purchase screen with them.
            subscriptionEvents.observe(fragment.viewLifecycleOwner) { AppLambda(fragment as PageFragment)(it) }
            requestPurchaseSubscription()
        }

        /** Applies the premium state to the screen (after a purchase). */
        fun bind(fragment: Fragment) {}
    }
}
