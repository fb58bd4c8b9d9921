/*
 * Hosts the coin checkout screen, with a lazily resolved CheckoutViewModel as the state for both
 * setup methods. setupViews hands that view model to the data binding. setupData attaches click
 * handlers to the close, balance, get-coins and pay views, then logs the checkout view with the
 * view model's request parameters. The view model is created on the first of these reads.
 */
package mini.moon.core.presentation.ui.coin.checkout

import app.language.MultiActionFunction
import analytics.ErrorReporter as EventLogger
import app.ui2.BaseBindingActivity
import binding.ActivityMiniCoinCheckoutBinding
import app.ads.ViewClickHelper
import coin.checkout.CheckoutViewModel
import packs.ui.ClickHandler
import mini.moon.core.R
import app.di.ActivityViewModelFactory
import app.sqlite.ProviderFunction
import content.list.SkinFragment as UiActionHandler
import app.content.viewmodel.ClickHandler as ButtonClickHandler
import app.di.resolveViewModel

class MiniCoinCheckoutActivity :
    BaseBindingActivity<ActivityMiniCoinCheckoutBinding, CheckoutViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Without the renamed getter, the property's JVM getter would be getViewModel(), which clashes
     * with the overridden getViewModel() below; NONE skips locking, so the property must be read
     * from one thread only.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CheckoutViewModel::class,
            { ActivityViewModelFactory(viewModelStore, this) },
            ProviderFunction(this,4)
        )
    }

    override fun getLayoutId(): Int = R.layout.mini_coin_checkout_activity

    override fun setupViews() {
        // Throws NullPointerException if the base class has not yet set the binding.
        val binding = binding!!
        binding.viewModel = getViewModel()
    }

    override fun setupData() {
        val binding = binding!!
        ViewClickHelper.setOnClick(binding.ivClose, MultiActionFunction(this,3))
        ViewClickHelper.setOnClick(binding.coinBalanceView, ClickHandler(this,2))
        ViewClickHelper.setOnClick(binding.btnGetCoins, ButtonClickHandler(this,5))
        ViewClickHelper.setOnClick(binding.btnPay, UiActionHandler(this,4))

        // toParams() on the view model's request supplies the event parameters, so the checkout
        // request must be available before this runs.
        EventLogger.logEvent(this, "view_coin_checkout", getViewModel().request.toParams())
        EventLogger.logScreenView(this, "view_coin_checkout")
    }

    override fun getViewModel(): CheckoutViewModel = viewModel

    fun viewModel(): CheckoutViewModel = viewModel

    override fun shouldShowFullBackAd(): Boolean = false
}
