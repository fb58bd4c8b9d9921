/*
 * Hosts the coin store screen, which lists coin items and routes each pick to a rewarded ad or an
 * in-app purchase. setupData wires the close button and the list adapter, logs the screen view and
 * asks AdManager to show a rewarded ad. observeViewModel subscribes ObserverWrapper instances to
 * the view model's LiveData. Purchase requests go to BillingRepository. Completed purchases take
 * the same path as rewards, through onReceivedCoinsSuccess. The click handler stores the picked
 * item in the view model's pendingItem before branching on its type, so later callbacks can find
 * it.
 */
package mini.moon.core.presentation.ui.coin.main

import analytics.AnalyticsBuilder
import analytics.ErrorReporter as EventLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui2.BaseBindingActivity
import billing.BillingRepository
import binding.ActivityMiniCoinMainBinding
import app.coin.main.CoinListAdapter
import coinmain.CoinMainCloseClickListener
import app.coin.main.CoinMainViewModel
import app.coin.main.RequestBuyCoinsCoroutine
import app.coins.GetCoinItem
import app.config.ConfigManager
import app.di.Injector as DependencyResolver
import app.reward.RewardDialogLauncher as RewardDialogs
import factory.InterstitialAdFactory
import packs.ui.ResultCallback
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import app.home.listeners.ActionLambda
import app.home.listeners.ReactiveLambda
import mini.moon.ads.AdManager
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.R
import mini.moon.core.data.entity.coin.CoinItemType
import app.di.ActivityViewModelFactory
import repo.MiniCoinRepo
import app.reward.MiniRewardRequest
import app.reward.MiniRewardSuccess
import app.content.viewmodel.RemainAmountHandler
import app.content.viewmodel.UpdateHandler
import app.di.resolveViewModel

class MiniCoinMainActivity :
    BaseBindingActivity<ActivityMiniCoinMainBinding, CoinMainViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Resolved from the dependency container on first access, which is the first purchaseRequested
     * emission.
     */
    private val rewardRepository: BillingRepository by lazy {
        DependencyResolver.containerOf(this).get(null, BillingRepository::class, null)
    }

    val coinRepository: MiniCoinRepo by lazy {
        DependencyResolver.containerOf(this).get(null, MiniCoinRepo::class, null)
    }

    @get:JvmName("viewModelProperty")
    private val viewModel: CoinMainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CoinMainViewModel::class,
            { ActivityViewModelFactory(viewModelStore, this) },
            null
        )
    }

    /**
     * InterstitialAdFactory is the lazy initializer, so the adapter is built on the first read of
     * value in setupData.
     */
    val adapter = lazy(InterstitialAdFactory(this, 5))

    /**
     * Registration must happen before the activity is started, which this property initializer
     * guarantees; results are delivered to ResultCallback.
     */
    private val rewardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this,4))
    override fun getLayoutId(): Int = R.layout.mini_coin_main_activity


    override fun setupData() {
        val binding = binding!!
        binding.btnClose.setOnClickListener(CoinMainCloseClickListener(this))
        // The cast throws ClassCastException unless the factory's value is a CoinListAdapter.
        binding.rvCoins.adapter = adapter.value as CoinListAdapter

        EventLogger.logEvent(this, "view_coin_main", null)
        EventLogger.logScreenView(this, "view_coin_main")
        // Runs on each setupData call, so every time the screen is set up it requests the rewarded
        // placement named reward_coin.
        AdManager.getInstance(this)
            .showRewarded(this, "reward_coin")


    }

    override fun observeViewModel() {
        getViewModel().coinBalance.observe(
            this,
            ObserverWrapper(UpdateHandler(3, this))
        )

        getViewModel().coinsConfigFlow.observe(
            this,
            ObserverWrapper(RemainAmountHandler(1, this))
        )

        // Each emitted item starts a billing flow for its coinId from this activity.
        getViewModel().purchaseRequested.observe(
            this,
            ObserverWrapper<GetCoinItem> { rewardRepository.launchPurchase(this@MiniCoinMainActivity, it.coinId) }
        )

        getViewModel().purchaseFailed.observe(this, ObserverWrapper(ActionLambda(this,4)))

        // Purchases and rewards (through onRewardReceived) both end in onReceivedCoinsSuccess.
        getViewModel().purchasedCoins.observe(
            this,
            ObserverWrapper<GetCoinItem> { onReceivedCoinsSuccess(it) }
        )

        getViewModel().dailyRewardGranted.observe(this, ObserverWrapper(ReactiveLambda(this,2)))
    }


    override fun getViewModel(): CoinMainViewModel = viewModel

    fun viewModel(): CoinMainViewModel = viewModel

    /**
     * Logs the clicked item, then acts on it according to its CoinItemType.
     */
    inner class CoinItemClickHandler : (GetCoinItem) -> Unit {

        override fun invoke(reward: GetCoinItem) {
            // Logging
            val params = reward.toMap()
            val analyticsLogger = AnalyticsBuilder(this@MiniCoinMainActivity).build()
            analyticsLogger.analytics.logEvent(
                Bundle().apply {
                    params.forEach { (k, v) -> putString(k, v) }
                },
                "click_get_coin_item"
            )

            // Handle item
            getViewModel().pendingItem = reward
            when (reward.type) {
                CoinItemType.AD -> {
                    // Show ad dialog here
                    RewardDialogs.show(
                        this@MiniCoinMainActivity,
                        supportFragmentManager,
                        this@MiniCoinMainActivity,
                        MiniRewardRequest(
                            featureKey = "coin",
                            adUnitKey = "reward_coin",
                            title = if (reward.totalAmount > 1) {
                                // A totalAmount of 5 picks the plural strings; 1, and also 0 or
                                // negatives, fall through to the singular ones.
                                getString(R.string.common_get_free_coins, reward.totalAmount)
                            } else {
                                getString(R.string.common_get_free_coin, reward.totalAmount)
                            },
                            message = if (reward.totalAmount > 1) {
                                getString(R.string.common_get_coins_message, reward.totalAmount)
                            } else {
                                getString(R.string.common_get_coin_message, reward.totalAmount)
                            },
                            false
                        ),
                        rewardLauncher
                    )

                }

                CoinItemType.IAP -> {
                    // Launch purchase
                    val coinMainViewModel = getViewModel()
                    // Running in viewModelScope ties the purchase coroutine to the view model, so
                    // it survives activity recreation and is cancelled only when the view model is
                    // cleared.
                    coinMainViewModel.viewModelScope.launch(
                        block = RequestBuyCoinsCoroutine(coinMainViewModel, reward, null)
                    )
                }

                CoinItemType.UNSUPPORTED -> {
                    // Clear pending item
                    getViewModel().pendingItem = null
                }
            }
        }
    }


    fun onRewardReceived(coinsReward: GetCoinItem) = onReceivedCoinsSuccess(coinsReward)

    /**
     * With totalAmount 3 the plural message is used; with 1 the singular one. The message is
     * carried to MiniRewardedAdsSuccessActivity in the arg_reward_result extra.
     */
    fun onReceivedCoinsSuccess(coinsReward: GetCoinItem) {
        val title =  if (coinsReward.totalAmount > 1) {
            getString(R.string.common_coin_received_message_plural, coinsReward.totalAmount)
        } else {
            getString(R.string.common_coin_received_message_singular, coinsReward.totalAmount)
        }
        val reward = MiniRewardSuccess(
            featureKey = "coin",
            message = title
        )

        val intent = Intent(this, MiniRewardedAdsSuccessActivity::class.java)
        intent.putExtra(
            "arg_reward_result",
            reward
        )

        startActivity(intent)
        // Called after every success screen launch, for purchased and rewarded coins alike.
        ConfigManager.getInstance(this).incrementAdsQuota()
    }


    /**
     * Adapts a Kotlin function to a LiveData Observer, and exposes the function through
     * FunctionAdapter so that equality follows the wrapped callback.
     */
    class ObserverWrapper<T>(
        private val callback: (T) -> Any?
    ) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(t: T) {
            callback(t)
        }

        /**
         * Two wrappers are equal when they hold the same callback, which also matches other
         * FunctionAdapter observers with that delegate.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    callback == other.getFunctionDelegate()

        /**
         * Hashes the callback, so the result stays consistent with equals.
         */
        override fun hashCode(): Int = callback.hashCode()
    }
    override fun shouldShowFullBackAd(): Boolean = false
}
