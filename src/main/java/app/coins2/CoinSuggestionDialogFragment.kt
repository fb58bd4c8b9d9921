/*
 * Shows a non-cancelable dialog offering to spend coins, built from a CoinCheckoutRequest passed
 * in the fragment arguments. It fills in title, message and a coin-count label, and shows a
 * secondary button only when alternative text is given. Each time the binding is ready, it logs a
 * view_coin_suggestion analytics event carrying the request's parameters.
 */
package app.coins2

import android.os.Bundle
import android.view.View
import analytics.AnalyticsBuilder as AnalyticsProvider
import app.binding.RewardDialogBinding
import app.ui2.BaseViewModel
import app.ui2.BindingDialogFragment
import app.view.attachClick
import app.language.LanguageActionHandler
import app.launcher.SkinSaveResultHandler
import coin.checkout.CoinCheckoutRequest
import mini.moon.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoinSuggestionDialogFragment : BindingDialogFragment<RewardDialogBinding, BaseViewModel>(){

	/**
	 * Reading data throws NullPointerException if the arguments hold no CoinCheckoutRequest under
	 * COIN_REQUEST.
	 */
	private val dataLazy= lazy{
		arguments?.getParcelable<CoinCheckoutRequest>(Constants.COIN_REQUEST)!!
	}

	private val viewModelLazy = viewModel<BaseViewModel>()
	val data get() = dataLazy.value

	// ==================== DI/DialogFragment overrides ===================

	override fun getLayoutId() = R.layout.mini_coin_suggestion_dialog_fragment

    override fun getDialogWidthRatio(): Float = 0.95f

	override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun onBindingReady() {
		// Back and outside taps cannot close the dialog; only the close icon and the use-coins
		// button dismiss it.
		isCancelable = false
		val binding = binding!!

		binding.titleText.text = data.suggestionTitle
		binding.messageText.text = data.suggestionMessage

	    // An amount of 3 picks the plural string; 1, and also 0 or less, picks the singular one.
	    val useText = if (data.amount > 1) {
		    getString(R.string.common_use_coins, data.amount)
	    } else {
		    getString(R.string.common_use_coin, data.amount)
	    }
		binding.useCoinsButton.text = useText

		// Null or blank text hides the button; text such as "Later" is set on it and it becomes
		// visible.
		binding.continueButton.visibility = data.anotherActionText
			?.takeIf{it.isNotBlank()}
			?.let{ anotherActionText ->
				binding.continueButton.text = anotherActionText
				View.VISIBLE
			}?: View.GONE

		binding.closeIcon.setOnClickListener { dismiss() }
		// Continue leaves the dialog open, whereas use-coins dismisses before running its handler.
		binding.continueButton.attachClick { LanguageActionHandler(this, 4)(null) }
		binding.useCoinsButton.attachClick {
			dismiss()
			SkinSaveResultHandler(this, 2)(null)
		}

		// log view_coin_suggestion with all params from the suggestion
		val activity = requireContext()
		val params = data.toParams()
		val analytics = AnalyticsProvider.get(activity)
		val bundle = Bundle()
		// Every parameter is stored as a string extra in the event bundle.
		for ((key, value) in params) {
			bundle.putString(key, value)
		}
		analytics.eventLogger().logCustomEvent(bundle, "view_coin_suggestion")
    }
}
