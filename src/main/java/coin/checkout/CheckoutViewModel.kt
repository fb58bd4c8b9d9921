package coin.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.content.viewmodel.ActionDispatcher
import app.ui2.BaseViewModel
import repo.MiniCoinRepo

/**
 * The coin checkout: the request being paid for, the coin balance, and whether the balance
 * covers the price (enabled).
 */
class CheckoutViewModel(
    val request: CoinCheckoutRequest,
    val coinManager: MiniCoinRepo
) : BaseViewModel() {

    val eventParams get() = request
    val analytics get() = request
    val state get() = request

    val balance: LiveData<Int> = coinManager.balance.asLiveData()

    @Suppress("UNCHECKED_CAST")
    val enabled: LiveData<Boolean> = balance.map(ActionDispatcher(this, 6) as (Int) -> Boolean)
}
