/*
 * Opens the coin checkout screen when invoked: it builds an intent carrying the checkout request,
 * starts it through the given result launcher, then calls bumpRetries on the shared ConfigManager.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.config.ConfigManager
import coin.checkout.CoinCheckoutRequest
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity

class CheckoutLaunchAction(
    val context: Context,
    val request: CoinCheckoutRequest,
    val launcher: ActivityResultLauncher<Intent>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, MiniCoinCheckoutActivity::class.java)
        intent.putExtra("arg_checkout_request", request)
        launcher.launch(intent)
        ConfigManager.getInstance(context).bumpRetries()
    }
}
