package factory

import app.coin.main.CoinListAdapter
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity

/**
 * Lazy initializer picked by [kind]:
 * - 5: the coin list adapter of the coin screen, reporting clicks to its item click handler.
 */
class InterstitialAdFactory(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> CoinListAdapter((target as MiniCoinMainActivity).CoinItemClickHandler())
        else -> throw IllegalArgumentException("InterstitialAdFactory kind $kind")
    }
}
