/*
 * Shows the coin suggestion dialog for a checkout request and connects the dialog's fragment
 * result to a prepared checkout launch action. Only one such dialog is shown at a time, found by
 * its class-name tag. The request reaches the dialog through its arguments, under the same key the
 * checkout intent uses.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.coins2.CoinSuggestionDialogFragment
import app.work.ResultListenerAdapter
import coin.checkout.CoinCheckoutRequest

object CoinCheckoutLauncher {

    fun showCoinCheckout(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        request: CoinCheckoutRequest,
        launcher: ActivityResultLauncher<Intent>,
        onClear: () -> Unit
    ) {
        val launchAction = CheckoutLaunchAction(context, request, launcher)

        // A second call while the dialog is still attached returns here, so the result listener is
        // not registered again.
        if (fragmentManager.findFragmentByTag(CoinSuggestionDialogFragment::class.java.name) != null) return

        val dialogFragment = CoinSuggestionDialogFragment()

        dialogFragment.arguments = bundleOf("arg_checkout_request" to request)
        dialogFragment.show(fragmentManager, CoinSuggestionDialogFragment::class.java.name)

        // Results under this key reach ResultListenerAdapter with the launch action and onClear,
        // only while lifecycleOwner is active.
        fragmentManager.setFragmentResultListener(
            "coin_suggestion_request_key",
            lifecycleOwner,
            ResultListenerAdapter(launchAction, onClear)
        )
    }
}
