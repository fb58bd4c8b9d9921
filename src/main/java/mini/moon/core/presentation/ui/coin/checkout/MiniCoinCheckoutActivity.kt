package mini.moon.core.presentation.ui.coin.checkout

import app.language.MultiActionFunction
import analytics.EventLogger
import app.ui2.BaseBindingActivity
import binding.ActivityMiniCoinCheckoutBinding
import clicks.ViewClickHelper
import coincheckout.CheckoutViewModel
import handlers.ClickHandler
import mini.moon.core.R
import owner.ActivityViewModelFactory
import app.sqlite.ProviderFunction
import content.list.UiActionHandler
import updates.ButtonClickHandler
import viewmodel.resolveViewModel

class MiniCoinCheckoutActivity :
    BaseBindingActivity<ActivityMiniCoinCheckoutBinding, CheckoutViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * NONE skips locking, so first access must stay on one thread.
     */
    private val viewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CheckoutViewModel::class,
            { ActivityViewModelFactory(viewModelStore, this) },
            ProviderFunction(this,4)
        )
    }

    override fun getLayoutId(): Int = R.layout.mini_coin_checkout_activity

    override fun setupViews() {
        binding.viewModel = getViewModel()
    }

    override fun setupData() {
        ViewClickHelper.setOnClick(binding.ivClose, MultiActionFunction(this,3))
        ViewClickHelper.setOnClick(binding.coinBalanceView, ClickHandler(this,2))
        ViewClickHelper.setOnClick(binding.btnGetCoins, ButtonClickHandler(this,5))
        ViewClickHelper.setOnClick(binding.btnPay, UiActionHandler(this,4))

        // The same name serves as both the event and the screen view, and the view model must
        // exist by now.
        EventLogger.logEvent(this, "view_coin_checkout", getViewModel().checkoutData.eventParams())
        EventLogger.logScreenView(this, "view_coin_checkout")
    }

    override fun getViewModel(): CheckoutViewModel = viewModel

    override fun shouldShowFullBackAd(): Boolean = false
}
