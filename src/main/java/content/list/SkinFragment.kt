/*
 * Acts as one mapping-or-callback function whose behaviour depends on kind: 0 maps a content list
 * through listHandler, 1 shows skin controls, 2 runs a lambda, 3 shows a recommendation sheet, 4
 * completes a coin checkout, and any other value fills a recommendation list. The target and
 * argument are cast unchecked to the types each branch expects, so a wrong pairing throws
 * ClassCastException. Only kind 0 returns a value; every other branch returns Unit.
 */
package content.list

import analytics.AnalyticsBuilder
import analytics.ErrorReporter
import app.launcher.GameLauncherFragment
import store.AppHideStore
import app.recommend.RecommendedAppsProvider
import app.reward.MiniRewardResult
import app.reward.RewardStatus
import app.ui2.BaseActivity2
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.RecommendedAppSheet
import mini.moon.recommendation.RecommendationFragment
import mini.moon.common.R
import android.app.Activity
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.get
import kotlin.math.max

// Several callbacks share this class; kind selects which one runs.
class SkinFragment(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                // getContentListFromLocal uses this branch, and the mapped list is what flows on
                // to LocalContentCollector.
                val models = p1 as List<ItemModdedPack>
                return (target as ContentListViewModel).listHandler.mapItems(models = models)
            }

            1 -> {
                val skin = p1 as String?
                (target as GameLauncherFragment).binding.tvViewSkin.apply {
                    // A null skin throws here, and a blank one hides both the label and the
                    // button.
                    isVisible = skin!!.isNotBlank()
                }
                target.binding.btnViewSkin.apply {
                    isVisible = skin!!.isNotBlank()
                }
            }

            2 -> {
                // The clicked view is ignored, and the target is called as a no-argument lambda.
                val view = p1 as View
                (target as () -> Unit).invoke()
            }

            3 -> {
                val context3 = target as BaseActivity2<*>
                val fragment =
                    context3.supportFragmentManager
                        .findFragmentByTag("RecommendationBottomSheetFragment") as? BottomSheetDialogFragment
                // Any sheet already shown under the same tag is dismissed first, so the new one is
                // not stacked over it.
                fragment?.dismissAllowingStateLoss()

                val recommendedApps = context3.get<RecommendedAppsProvider>().getApps()
                if (recommendedApps.isNotEmpty()) {
                    // The copy lets removeAll drop hidden packages without touching the provider's
                    // list. The first remaining app is shown, and nothing is shown if none remain.
                    val apps = ArrayList(recommendedApps)
                    val hiddenApps = AppHideStore.hiddenPackages()
                    apps.removeAll { app ->
                        app.packageName in hiddenApps
                    }
                    apps.firstOrNull()?.let { app ->
                        val fragment1 = RecommendedAppSheet().apply {
                            arguments = bundleOf(
                                "BUNDLE_APPLICATION" to app
                            )
                        }
                        fragment1.show(
                            context3.supportFragmentManager,
                            "RecommendationBottomSheetFragment"
                        )
                    }
                }
            }

            4 -> {
                val button1 = p1 as View
                val activity = target as MiniCoinCheckoutActivity
                val viewModel = activity.viewModel
                val coinAmount = viewModel.request.coinPrice
                val checkoutViewModel = viewModel.coinManager
                val checkoutViewModelLiveData = checkoutViewModel.balance
                // The check reads the balance LiveData, while the deduction below starts from the
                // stored preference.
                if (checkoutViewModelLiveData.value >= coinAmount) {
                    val coinStore = checkoutViewModel.coinStore
                    val userCoin = coinStore.preferences()
                        .getInt("pref_coin_balance", 0)
                    // Both values are clamped at zero, so a stored 120 with a price of 50 gives
                    // 70, while a stored 30 with a price of 50 gives 0.
                    val min = max(userCoin, 0)
                    val min2 = max(min - coinAmount, 0)
                    coinStore.preferences().edit()
                        .putInt("pref_coin_balance", min2).apply()
                    // The new balance is written to preferences and mirrored into the LiveData so
                    // that observers see it.
                    checkoutViewModelLiveData.value = min2
                    val details = activity.viewModel.request.eventParams()
                    val logger = AnalyticsBuilder(activity).build()
                    val bundle = Bundle()
                    for ((key, value) in details) {
                        bundle.putString(key, value)
                    }
                    logger.tracker().logEvent(bundle, "on_coin_checkout_success")
                    val intent = Intent().apply {
                        putExtra(
                            "arg_checkout_result",
                            MiniRewardResult(
                                RewardStatus.REWARD_ADDED,
                                null
                            )
                        )
                    }
                    // Success and failure both return RESULT_OK, and the caller tells them apart
                    // by the RewardStatus in the extra.
                    activity.setResult(Activity.RESULT_OK, intent)
                } else {
                    val connectivityManager =
                        activity.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // If the device is connected or connecting, the message is a generic error;
                    // with no connection, or no ConnectivityManager, it is the network error
                    // message.
                    val fmt_signed = if (connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true) {
                        mini.moon.recommendation.R.string.error_message
                    } else {
                        R.string.common_network_error_message
                    }
                    val errorMessage = activity.getString(fmt_signed)
                    ErrorReporter.logError(
                        activity,
                        "on_coin_checkout_error",
                        errorMessage,
                        activity.viewModel.request.eventParams()
                    )
                    val intent = Intent().apply {
                        putExtra(
                            "arg_checkout_result",
                            MiniRewardResult(
                                RewardStatus.REWARD_FAILED,
                                errorMessage
                            )
                        )
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                // The activity finishes in both cases so that the result reaches the caller.
                activity.finish()
            }

            else -> {
                val items = p1 as List<ItemRecommendedApp>
                val activity = target as RecommendationFragment
                val appListAdapter = activity.adapter
                appListAdapter.value.submitList(items)
                // This throws if binding is null at the time the list arrives.
                val binding = activity.binding!!

                val rcv_apps = binding.recycleViewRecommendedApp
                // Exactly one of the list and the empty state is visible: the list when there are
                // items, the empty view when there are none.
                rcv_apps.isVisible = items.isNotEmpty()

                val binding1 = activity.binding!!
                binding1.emptyStateView.isVisible = items.isEmpty()

            }
        }
        // Every kind except 0 reaches this line, because kind 0 returns early.
        return Unit
    }
}
