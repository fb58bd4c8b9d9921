package app.coin.main

import app.coins.GetCoinItem
import kotlinx.coroutines.CoroutineScope

/** The body of a coin purchase request: asks the view model to buy the item. */
class RequestBuyCoinsCoroutine(
    private val viewModel: CoinMainViewModel,
    private val item: GetCoinItem,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestBuyCoins(item)
    }
}
