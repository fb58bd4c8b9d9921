package app.home.listeners

import androidx.fragment.app.FragmentActivity
import mini.moon.core.presentation.ui.coin.daily.MiniCoinDailyRewardDialogFragment

/**
 * Observer body picked by [kind]:
 * - 2: the daily coin reward was granted on the coin screen: its dialog is shown;
 * - 3: the language list of the language screen changed; the rows are shown through the mapped
 *   list (mappedLanguages), so nothing more is done here.
 */
class ReactiveLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> MiniCoinDailyRewardDialogFragment().show((target as FragmentActivity).supportFragmentManager, "daily_reward")
            3 -> Unit
            else -> throw IllegalArgumentException("ReactiveLambda kind $kind")
        }
    }
}
