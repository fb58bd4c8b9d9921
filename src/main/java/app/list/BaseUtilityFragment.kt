/*
 * Builds and drives a settings-style list screen: setupViews loads the ad view, attaches a lazily
 * built UtilityItemAdapter to the recycler, wires the close button and logs a screen view.
 * buildItems turns premium state, the saved language, more-apps flags and GDPR consent state into
 * an ordered list of UtilityUiModel rows, each keyed by a tag string. Row clicks come back through
 * performClickAction, which switches on that tag to open the premium, rating, sharing, policy,
 * more-apps, consent or language screens and logs an analytics event for the click.
 * observeViewModel rebuilds the rows when premium state changes and reloads the ad when
 * premiumLiveData changes. Several methods cast the fragment to UtilityFragment to reach
 * subscriptionViewModel, so the instance must be that subclass.
 */
package app.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewModel
import app.ui.base.ScreenHost
import app.ui2.BaseFragment2
import app.binding.AdRecyclerBinding
import app.ui2.BaseViewModel as BaseUiViewModel
import app.settings.SettingsViewModel
import app.service.ConsentService
import app.consent.GdprConsent
import app.consent.ConsentLevel
import app.consent.ConsentFormCallback
import app.container.CoreContainerFragment
import app.config.ConfigManager
import app.ads.ViewClickHelper
import analytics.AnalyticsLogger as AnalyticsProvider
import analytics.ErrorReporter as AnalyticsUtil
import mini.moon.rating.RateAppSheet as RateAppBottomSheetFragment
import app.base.BaseApplication as AppInfo
import locale.LocaleManager
import app.locale.model.SupportedLanguage
import app.language.model.Language as LanguageName
import app.language3.LanguageFragment
import app.language2.LanguageParameters
import app.remoteconfig.MoreAppsState
import app.remoteconfig.ShareManager
import app.util.FileUtils
import app.home.listeners.ViewModelBinder
import com.google.android.ump.UserMessagingPlatform
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.moon.iapv4.R as IapR
import mini.moon.recommendation.R as RecommendationR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

abstract class BaseUtilityFragment<V : BaseViewModel> : BaseFragment2<AdRecyclerBinding, BaseUiViewModel>(), ScreenHost<V> {
    private val consentService: ConsentService by inject()
    private val shareManager: ShareManager by inject()

    override fun getLayoutId(): Int = R.layout.base_utility_fragment

    override fun getRootView(): View? = null

    override fun release() {}

    /**
     * The navigator is the settings view model, which is a different instance from the one
     * getBaseViewModel returns.
     */
    override fun getNavigator(): SettingsViewModel = settingsViewModel

    @get:JvmName("viewModelProperty")
    private val viewModel: BaseUiViewModel by viewModel()

    override fun getBaseViewModel(): BaseUiViewModel = viewModel

    private val settingsViewModel: SettingsViewModel by viewModel()

    private val moreAppsState: MoreAppsState by inject()

    override fun setupViews() {
        // The same slot names and flag are passed again in observeViewModel, which repeats this
        // load whenever premiumLiveData changes.
        binding.adView.load("native_core", "banner_core", true)

        // Recycler view
        binding.recyclerView.itemAnimator = null
        // Reading adapter.value here builds the adapter, which calls buildItems at once, so the
        // subscription view model and the injected managers must already be usable when setupViews
        // runs; item animations are turned off just above.
        binding.recyclerView.adapter = adapter.value
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        // Closing finishes the whole host activity rather than popping this fragment, which is the
        // same behaviour as onBackClick.
        ViewClickHelper.setOnSingleClickListener(binding.ivClose) {
            requireActivity().finish()
        }

        // The same name is logged twice, once as a screen view and once as a plain event with no
        // parameters.
        AnalyticsUtil.logScreenView(requireContext(), "view_utility")
        AnalyticsUtil.logEvent(requireContext(), "view_utility", null)
    }

    /**
     * The adapter is lazy because building it needs requireActivity and string resources, so it
     * can only be created after the fragment is attached; its click callback is
     * performClickAction, keyed by the row tag.
     */
    @JvmField val adapter = lazy { UtilityItemAdapter(
        requireActivity(),
        this::performClickAction,
    ).apply { setItems(buildItems()) } }

    /**
     * Tags with no matching branch do nothing, because the when has no else branch; each matched
     * branch logs its own click event.
     */
    private fun performClickAction(tag: String) {
        when (tag) {
            "account_type" -> {
                val utilityFragment = this as UtilityFragment
                // Premium state is read before opening the screen, so the event records the state
                // at click time; a null value is logged as "false".
                val isPremium = utilityFragment.subscriptionViewModel.premiumState.value ?: false

                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(
                    bundleOf(
                        "isPremium" to isPremium.toString()
                    ), "click_account_type"
                )

                ViewModelBinder.openPremium(utilityFragment)
            }
            "remove_ads" -> {
                // Here the screen opens before the event is logged, which is the reverse of the
                // account_type branch.
                ViewModelBinder.openPremium(this as UtilityFragment)
                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(
                    bundleOf("page" to "utility"), "click_premium"
                )

            }
            "rate" -> {
                // Fails fast when the app info has not been initialized
                AppInfo.instance!!
                val appName = getString(R.string.app_name)
                // The sheet is shown only while the fragment is attached and not detached, but the
                // click is logged in either case; the sheet receives a feedback address, the app
                // name and a null title.
                if (isAdded && !isDetached) {
                    val rateAppBottomSheetFragment = RateAppBottomSheetFragment()
                    rateAppBottomSheetFragment.arguments = bundleOf(
                        "email" to "feedback@apps.example",
                        "appName" to appName,
                        "title" to null
                    )
                    rateAppBottomSheetFragment.show(childFragmentManager, "RateAppBottomSheetFragment")
                }
                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(bundleOf(), "click_rate")
            }
            "share" -> {
                // The share manager is notified first, then the app name from resources is handed
                // to FileUtils.shareApp.
                shareManager.onShareClicked()
                val context = requireContext()
                val appName = getString(R.string.app_name)
                FileUtils.shareApp(context, appName)

                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(bundleOf(), "click_share")
            }
            "policy" -> {
                val context = requireContext()
                // Fails fast when the app info has not been initialized
                AppInfo.instance!!
                // Any exception thrown while starting the viewer, including the case where nothing
                // can handle the URI, becomes a short toast; the click event is still logged
                // afterwards.
                try {
                    val uri = "https://privacy.example/policy".toUri()
                    val myPrivacyPolicyIntent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    context.startActivity(myPrivacyPolicyIntent)
                }
                catch (e: Exception){
                    Toast.makeText(context, "No apps can perform this action.", Toast.LENGTH_SHORT).show()
                }

                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(bundleOf(), "click_policy")
            }
            "recommendation" -> {
                // When internal more-apps is enabled, this opens CoreContainerFragment inside
                // IntentActivity and then creates the ConfigManager singleton if needed before
                // calling bumpRetries; otherwise it opens a store search by developer id.
                if (moreAppsState.isInternalMoreAppsEnabled()) {
                    startActivity(IntentActivity.createIntent(requireContext(), CoreContainerFragment::class.java))
                    val configContext = requireContext()
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = ConfigManager(configContext)
                    }
                    ConfigManager.instance!!.bumpRetries()
                }
                else {
                    val context = requireContext()
                    val string = "market://search?q=pub:" + moreAppsState.getDeveloperId()
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse(string)
                    // The intent is pinned to the store package, so on a device without that app
                    // startActivity throws ActivityNotFoundException, which is caught below.
                    marketIntent.setPackage("com.android.vending")
                    try {
                        context.startActivity(marketIntent)
                    } catch (anfe: ActivityNotFoundException) {
                        Toast.makeText(context, "Google Play not found", Toast.LENGTH_SHORT).show()
                    }
                }

                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(bundleOf(), "click_more_apps")
            }
            "privacy_settings" -> {
                val activity = requireActivity()
                // The submit event is logged only if the fragment still has a context when the
                // runnable runs, since the form can finish after the fragment is detached.
                val onConsentDone = Runnable {
                    context?.let {
                        AnalyticsProvider(it).getTracker().getLogger().logEvent(
                            bundleOf(), "submit_gdpr_consent_form"
                        )
                    }
                }
                val consentFormAvailable =
                    UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable
                AnalyticsProvider(activity).getTracker().getLogger().logEvent(
                    bundleOf("tag" to "manual", "is_available" to consentFormAvailable.toString()),
                    "view_gdpr_consent_form"
                )
                // When no form is available, the runnable runs immediately, so the submit event is
                // still logged; otherwise the runnable is handed to ConsentFormCallback together
                // with the privacy options form.
                if (!consentFormAvailable) {
                    onConsentDone.run()
                } else {
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentFormCallback(activity, onConsentDone))
                }

                // This click event is logged on every tap, whether or not a form was shown, in
                // addition to the view event above.
                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(
                    bundleOf("page" to "utility"), "click_privacy_settings"
                )
            }
            "language" -> {
              // Opens the language picker with LanguageParameters(false) and its own status bar
              // colour; ConfigManager is then created if needed and bumped, the same way as in the
              // more-apps branch.
              startActivity(
                  IntentActivity.createIntent(
                      requireContext(),
                      LanguageFragment::class.java,
                      bundleOf("arg_language_parameters" to LanguageParameters(false)),
                      statusBarColorRes = R.color.bg_language_fragment
                  )
              )

                val configContext = requireContext()
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = ConfigManager(configContext)
                }
                ConfigManager.instance!!.bumpRetries()

                AnalyticsProvider(requireContext()).getTracker().getLogger().logEvent(bundleOf(), "click_language")

            }
        }
    }

    private val languageState: LocaleManager by inject()

    /**
     * This is the public entry point for row clicks and uses the same dispatch as the adapter
     * callback.
     */
    fun onItemClickListener(tag: String) = performClickAction(tag)

    fun onBackClick() = requireActivity().finish()

    /** A row's click, by the row's tag. */
    fun interface ClickActionHandler {
        fun onClick(tag: String)
    }

    /**
     * Rebuilds the whole list from the current state on each call, in this order: account type,
     * optional remove ads, language, optional more apps, rate, share, policy, then optional
     * privacy settings. For example, a basic user with ads shown, more apps disabled and no
     * consent form gets six rows: account, remove ads, language, rate, share, policy.
     */
    fun buildItems(): ArrayList<UtilityUiModel> {
        val isPremium = (this as UtilityFragment).subscriptionViewModel.premiumState.value ?: false
        // A null premiumLiveData value counts as false, which hides the remove-ads row until a
        // value arrives.
        val isShowAds = (this as UtilityFragment).subscriptionViewModel.premiumLiveData.value ?: false

        val items = ArrayList<UtilityUiModel>()

        // 1. Premium
        items.add(UtilityUiModel(
            R.drawable.ic_baseline_account_circle_24,
            getString(
                R.string.common_account_type,
                getString(
                    if (isPremium) R.string.account_premium else R.string.account_basic
                )
            ),
            "account_type"
        ))

        if (isShowAds) {
            items.add(
                UtilityUiModel(
                    R.drawable.ic_baseline_remove_moderator_24,
                    getString(IapR.string.remove_ads),
                    "remove_ads"
                )
            )
        }
        val savedLanguage = languageState.savedLanguage
        // The saved code is matched against SupportedLanguage codes; if nothing matches, including
        // a null saved value, the row shows English.
        val language = SupportedLanguage.values().firstOrNull { it.code == savedLanguage }
        items.add(UtilityUiModel(
            R.drawable.ic_language,
            getString(
                R.string.common_current_language,
                getString(LanguageName.fromSupported(language ?: SupportedLanguage.ENGLISH).text)
            ),
            "language"
        ))


        // 2. More apps
        if (moreAppsState.isMoreAppsEnabled()) {
            items.add(
                UtilityUiModel(
                    R.drawable.ic_more_app,
                    getString(RecommendationR.string.title_more_app),
                    "recommendation"
                )
            )
        }

        items.addAll(arrayOf(UtilityUiModel(R.drawable.ic_star_rate, getString(R.string.home_rate_us), "rate"), UtilityUiModel(R.drawable.ic_share, getString(R.string.home_share), "share"), UtilityUiModel(R.drawable.ic_privacy, getString(R.string.privacy_policy), "policy")))

        val context = requireContext()
        // The lazy delegate means the consent level is read only if the GDPR and feature-flag
        // checks below pass.
        val personalizeLevel by lazy { GdprConsent.getConsentLevel(context) }
        // Because the test is `!= true`, a null flag counts the same as false and still allows the
        // row.
        if (!GdprConsent.isGdprDisabled()
            && GdprConsent.features.getBoolean("gdpr_is_disabled_consent_form_manual") != true) {
            // The privacy settings row appears only for the NONE or NON_PERSONALIZED levels, and
            // only when the consent form is available.
            if (personalizeLevel == ConsentLevel.NONE || personalizeLevel == ConsentLevel.NON_PERSONALIZED) {
                val consentInformation = UserMessagingPlatform.getConsentInformation(context)
                if (consentInformation.isConsentFormAvailable) {
                    items.add(
                        UtilityUiModel(
                        R.drawable.ic_privacy_settings,
                        getString(R.string.common_privacy_settings),
                        "privacy_settings"
                    ))
                }
            }
        }
        return items
    }

    /**
     * A change in premiumState rebuilds every row through pushItem, while a change in
     * premiumLiveData only reloads the ad. Both observers are tied to viewLifecycleOwner, so they
     * stop when the view is destroyed. The ViewModelBinder binding happens after the observers are
     * registered.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (this as UtilityFragment).subscriptionViewModel.premiumState
            .observe(viewLifecycleOwner) { adapter.value.pushItem(buildItems()) }
        (this as UtilityFragment).subscriptionViewModel.premiumLiveData
            .observe(viewLifecycleOwner) {
                binding.adView.load("native_core", "banner_core", true)
            }

        ViewModelBinder.bind(this as UtilityFragment)
    }
}
