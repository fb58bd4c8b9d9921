/*
 * Produces a screen-specific value or side effect, picked by index, for the target it was created
 * with. Each branch casts the target to the type it needs, so the index and target must be paired
 * correctly or invoke throws ClassCastException. Some branches return a dependency: the monthly
 * product state as LiveData, a list adapter, an ad loader, ad config preferences or a request
 * parcel. The others act and return Unit: logging an uninstall confirmation, or clearing a field
 * on the target.
 */
package app.home.listeners

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coins2.CoinSuggestionDialogFragment
import app.config.ConfigManager
import content.list.ContentListFragment
import content.list.RecommendedAppAdapter
import app.content.viewmodel.ContentDetailFragment
import app.content.viewmodel.UninstallRunner
import app.reward.RewardFragment
import coin.checkout.CoinCheckoutRequest
import kotlinx.coroutines.launch
import mini.moon.ads.ActivityAdLoader
import app.reward.MiniRewardRequest
import app.ads.ThreadFrameAdapter

class ScreenDependencySupplier(
    val target: Any,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            // Monthly purchase state for SubscriptionViewModel
            0 -> {
                val viewModel = target as SubscriptionViewModel
                return viewModel.billingRepository.billingClient.productState("premium_monthly").asLiveData()
            }

            // Logs the uninstall confirmation from the detail screen
            1 -> {
                val fragment = target as ContentDetailFragment
                // Without loaded content this branch does nothing: no uninstall is started and no
                // event is logged.
                val model = fragment.viewModel2.contentLiveData.value ?: return Unit
                // launch returns at once, so the uninstall runs in the view model's scope while
                // the event is logged without waiting for it.
                fragment.viewModel2.viewModelScope.launch(block = UninstallRunner(fragment.viewModel2))
                val context = fragment.requireContext()
                val params = model.toIdMap()
                // Tags the event with its screen and replaces any "screen" entry that toIdMap
                // already produced.
                params["screen"] = "detail"
                val logger = ThreadFrameAdapter.buildFromContext(context)
                val bundle = Bundle()
                // Every map entry becomes a string extra, so the logged bundle carries the ids
                // plus the screen tag.
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                logger.tracker().logEvent(bundle, "uninstall_yes")
                return Unit
            }

            // Adapter for ContentListFragment
            2 -> {
                val fragment = target as ContentListFragment
                // Ad slots in this list follow the repository's start position and interval, read
                // at construction.
                return RecommendedAppAdapter(
                    fragment.requireActivity(),
                    fragment.repository.value.startAdPosition,
                    fragment.repository.value.adItemInterval,
                    ContentListFragment.ContentClickHandler(fragment)
                )
            }

            // Ad loader bound to a context
            3 -> {
                val context = target as Context
                return ActivityAdLoader(context)
            }

            // Ads config preferences
            4 -> {
                val configManager = target as ConfigManager
                return configManager.context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE)
            }

            // Clears the held reference
            5 -> {
                val liveData = target as androidx.lifecycle.i_2
                liveData.m = null
                return Unit
            }

            // Checkout request from the fragment arguments
            6 -> {
                val fragment = target as CoinSuggestionDialogFragment
                // The !! throws NullPointerException when the fragment has no arguments or lacks
                // this parcel, so the dialog must be created with the request set.
                return fragment.arguments?.getParcelable<CoinCheckoutRequest>("arg_checkout_request")!!
            }

            // Reward request from the fragment arguments
            else -> {
                val fragment = target as RewardFragment
                // Same rule: the reward screen fails fast when its request argument is missing.
                return fragment.arguments?.getParcelable<MiniRewardRequest>("arg_reward_request")!!
            }
        }
    }
}
