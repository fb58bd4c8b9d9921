package app.work

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.reward.CoinAction

/**
 * Hears the coin suggestion dialog's result ("arg_coin_action"): paying with coins (REMOVE_ADS)
 * runs the checkout launch, the other action (CONTINUE) runs onClear. No action, no call.
 */
class ResultListenerAdapter(
    private val launchAction: () -> Unit,
    private val onClear: () -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        when (result.getSerializable("arg_coin_action") as? CoinAction) {
            CoinAction.REMOVE_ADS -> launchAction()
            CoinAction.CONTINUE -> onClear()
            null -> Unit
        }
    }
}
