/*
 * Coordinates the coin shop screen: it loads the coins config, watches purchases from billing, and
 * fires a daily-reward event, all in coroutines started in init. A purchase runs in two steps.
 * requestBuyCoins checks canPurchase and emits purchaseRequested; the caller must then store the
 * item in pendingItem (or coin) before billing reports the purchased products. Each billing
 * emission is checked against pendingItem and clears it.
 */
package app.coin.main

import analytics.AnalyticsBuilder
import analytics.reportError
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coins.GetCoinItem
import app.coins.GetCoinsConfig
import app.base.BaseApplication
import app.ui2.BaseViewModel
import billing.BillingRepository
import app.livedata.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repo.CoreRemoteConfigRepo
import repo.MiniCoinRepo
import result.CoinsResult
import result.asResult

class CoinMainViewModel(
    val coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val coinRepo: MiniCoinRepo,
    val billingRepository: BillingRepository
) : BaseViewModel() {

    var pendingItem: GetCoinItem? = null
    /**
     * Delegates to pendingItem, so reading or writing coin changes the same field.
     */
    var coin: GetCoinItem? by this::pendingItem

    val coinsConfigLive = MutableLiveData<GetCoinsConfig>()
    /**
     * ConfigSelector with kind 0 casts each config and emits only its items list, so this LiveData
     * holds Any? values.
     */
    val coinsConfigFlow = coinsConfigLive.map(ConfigSelector(0))

    val purchaseRequested = EventLiveData<GetCoinItem>()
    val purchaseFailed = EventLiveData<Unit>()
    val purchasedCoins = EventLiveData<GetCoinItem>()
    val dailyRewardGranted = EventLiveData<Unit>()
    val coinBalance = coinRepo.coinBalance.asLiveData()

    init {
        viewModelScope.launch {
            // Loading drives the progress state, and only Success replaces the config; other
            // results leave the last config in place.
            coreRemoteConfigRepo.getCoinsConfig().flowOn(Dispatchers.IO).asResult().collect { result ->
                postLoading(result is CoinsResult.Loading)
                if (result is CoinsResult.Success) {
                    coinsConfigLive.value = result.config
                }
            }
        }

        viewModelScope.launch {
            billingRepository.billingClient.purchasedProducts.asSharedFlow().collect { list ->
                val pending = pendingItem ?: return@collect

                // The purchase counts only when the pending coinId is in the reported list; the
                // coins credited are totalAmount.
                if (pending.coinId in list) {
                    val amount = pending.totalAmount
                    coinRepo.addCoins(amount)
                    purchasedCoins.value = pending

                    BaseApplication.instance!!.let { context ->
                        val params = pending.toMap()
                        val logger = AnalyticsBuilder(context).build()
                        val bundle = Bundle()
                        // Each entry of the item's map becomes one string extra in the analytics
                        // event.
                        for ((key, value) in params) {
                            bundle.putString(key, value)
                        }
                        logger.tracker().logEvent(bundle, "on_buy_coins_success")
                    }
                }

                // Cleared after every emission that arrives while an item is pending, matched or
                // not, so the same item can't be credited twice.
                pendingItem = null
            }
        }

        viewModelScope.launch {
            coinRepo.processDailyReward().flowOn(Dispatchers.IO).collect {
                // The event fires only when the repo reports true.
                if (it) {
                    dailyRewardGranted.value = Unit
                }
            }
        }
    }

    fun requestBuyCoins(item: GetCoinItem) {
        viewModelScope.launch {
            val success = billingRepository.canPurchase(item.coinId).firstOrNull()
            // A null first value (an empty flow) counts as failure, the same as false.
            if (success == true) {
                purchaseRequested.value = item
            } else {
                purchaseFailed.value = Unit
                reportError(BaseApplication.instance!!, "on_buy_coins_error", "Can not purchase", null)
            }
        }
    }
}
