/*
 * Runs one of six callbacks chosen by kind, each casting owner and value to the types that kind
 * expects, so a mismatched pair fails with a ClassCastException. Kind 0 clears a serial descriptor
 * builder's annotations, 1 feeds content items to a list fragment, 2 stores a value in a Ref, 3
 * restarts or goes back, 4 reports a coin choice, and any other kind saves the chosen language and
 * then either leaves the screen or refreshes its texts. Analytics maps reach the tracker through
 * the private toBundle.
 */
package app.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ads.ThreadFrameAdapter
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.base.BaseApplication
import app.binding.LanguageBinding
import app.coins2.CoinSuggestionDialogFragment
import app.introduction.IntroductionFragment
import app.language.model.Language
import app.language3.LanguageFragment
import app.model.ContentUiModel
import app.reward.CoinAction
import app.ui.binding.EmptyStateListBinding
import app.ui2.BaseFragment
import app.ui2.Navigable
import content.list.ContentListFragment
import es.dmoral.toasty.Toasty
import kotlin.jvm.internal.Ref
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.presentation.ui.main.MainActivity

/**
 * Handles several callbacks, selected by [kind], that act on [owner].
 */
class LanguageActionHandler(
    val owner: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit; the Any? return type only satisfies the function type.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = value as ClassSerialDescriptorBuilder
                builder.annotations = emptyList()
                return Unit
            }
            1 -> {
                val newContentItems = value as List<ContentUiModel>
                val fragment = owner as ContentListFragment
                val requiredCount =
                    fragment.repository.value
                        .requiredItemsForNativeAds
                // Native ads are mixed in only when the list reaches the repository's required
                // count and holds at least one non-empty item; with a required count of 3, three
                // items with one filled use submitWithNativeAds, while two items use submitItems.
                if (newContentItems.size >= requiredCount &&
                    newContentItems.any { !it.isEmpty }
                ) {
                    fragment.adapter.submitWithNativeAds(newContentItems)
                } else {
                    fragment.adapter.submitItems(newContentItems)
                }
                // With three placeholder items, the shimmer stays visible and keeps animating
                // until the first item holds content.
                val fragmentBinding = fragment.binding as EmptyStateListBinding
                // The shimmer is shown while there are items, the empty state while there are none.
                fragmentBinding.shimmerFrameLayout.visibility =
                    if (newContentItems.isNotEmpty()) View.VISIBLE else View.GONE
                fragmentBinding.emptyStateView.visibility =
                    if (newContentItems.isEmpty()) View.VISIBLE else View.GONE
                // Stop shimmer animation when the first item holds content
                if (newContentItems.firstOrNull()?.isEmpty == false) {
                    fragmentBinding.shimmerFrameLayout.stopShimmer()
                }
                return Unit
            }
            2 -> {
                (owner as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            3 -> {
                val isEnabled = value as Boolean
                val fragment = owner as BaseFragment<*>
                // true restarts the fragment; false runs handleBack.
                if (isEnabled) {
                    fragment.onRestart()
                } else {
                    fragment.handleBack()
                }
                return Unit
            }
            4 -> {
                val fragment = owner as CoinSuggestionDialogFragment
                val context = fragment.requireContext()
                val analytics = fragment.data.analyticsParams()
                // Logs the click with the dialog's analytics parameters before publishing the
                // result.
                ThreadFrameAdapter.buildFromContext(context).tracker().logEvent(analytics.toBundle(), "click_coin_another_action")
                val result = bundleOf("arg_coin_action" to CoinAction.CONTINUE)
                // A listener registered for this request key receives CoinAction.CONTINUE under
                // arg_coin_action; the dialog then dismisses itself.
                fragment.setFragmentResult("coin_suggestion_request_key", result)
                fragment.dismiss()
                return Unit
            }
            else -> {
                val fragment = owner as LanguageFragment
                // Save the selected language and handle post-save actions
                val localeManager = fragment.adsConfig.value

                // Get the selected language code from ViewModel state
                val selectedLanguage = fragment.viewModel.selectedLanguage.value as Language?
                val selectedLangCode = selectedLanguage?.code ?: ""

                // Save language preference
                localeManager.commonPreferences
                    .sharedPreferences()
                    .edit {
                        // With no selected language, the stored code is an empty string.
                        putString("pref_language_code", selectedLangCode)
                    }

                // On first open, the user is sent on to the next screen and this activity closes;
                // otherwise the screen stays and only its texts and a toast change.
                if (fragment.viewModel.languageParameters.isFirstOpen) {
                    fragment.viewModel.marketingRepo.markLanguageDone()

                    val config = fragment.languageRepo.value
                    // The all-time introduction setting wins. With only the first-open
                    // introduction enabled, the introduction shows unless it was already seen.
                    // With neither enabled, the main screen opens.
                    val shouldShowIntro =
                        when {
                            config.isIntroductionAllTimeEnabled() -> true
                            config.isIntroductionFirstOpenEnabled() -> {
                                !fragment.marketingRepo.value.hasSeenIntroduction()
                            }
                            else -> false
                        }
                    val nextIntent =
                        if (shouldShowIntro) {
                            IntentActivity.createIntent(
                                fragment.requireContext(),
                                IntroductionFragment::class.java,
                                statusBarColorRes = R.color.bg_introduction_fragment,
                            )
                        } else {
                            // The !! throws if no application instance is set, so the main intent
                            // is never built without one.
                            val launchContext = fragment.requireContext()
                            // The application instance must be set before the main screen opens.
                            BaseApplication.instance!!
                            Intent(
                                launchContext,
                                MainActivity::class.java,
                            )
                        }
                    // The next activity starts before this one closes. A Navigable activity runs
                    // prepareExit and finishWithAnimation; any other activity is finished plainly.
                    fragment.startActivity(nextIntent)
                    // Close this activity after navigating
                    (fragment.activity as? Navigable)?.prepareExit()
                    (fragment.activity as? Navigable)?.finishWithAnimation() ?: fragment.activity?.finish()
                } else {
                    // Texts come from a context in the saved language
                    val newContext = localeManager.wrapContext(fragment.requireContext())
                    // Show a toast to confirm the language was saved
                    Toasty.success(
                        fragment.requireContext(),
                        newContext.getString(R.string.common_save_language_success),
                        Toast.LENGTH_SHORT,
                        true,
                    ).show()

                    // Refresh the screen texts in the saved language
                    (fragment.binding as LanguageBinding).apply {
                        titleText.text = newContext.getString(R.string.common_choose_language)
                        continueButton.text = newContext.getString(R.string.common_save)
                    }
                }

                // The code is read again from ViewModel state, with an empty string when nothing
                // is selected, and is logged as click_language_save on both paths.
                val analytics =
                    mapOf(
                        "code" to ((fragment.viewModel.selectedLanguage.value as Language?)?.code ?: ""),
                    )
                val context = fragment.requireContext()
                ThreadFrameAdapter.buildFromContext(context).tracker().logEvent(analytics.toBundle(), "click_language_save")
                return Unit
            }
        }
    }
}

/**
 * Copies each entry as a String extra; an empty map gives an empty Bundle.
 */
private fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        bundle.putString(key, value)
    }
    return bundle
}
