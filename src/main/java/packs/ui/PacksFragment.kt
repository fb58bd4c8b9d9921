package packs.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.getAnalytics
import app.analytics.AnalyticsLogger
import coin.checkout.CoinCheckoutRequest
import app.checkout.CoinCheckoutLauncher.showCoinCheckout as showCommonCoinCheckout
import app.config.PackConfigRepository
import app.home.listeners.SubscriptionViewModel
import app.home.listeners.ViewModelBinder
import app.model.PackUiModel
import app.prefs.Preferences
import app.reward.MiniRewardRequest
import app.reward.RewardDialogLauncher.show as showCommonRewardDialog
import app.shared.SharedViewModel
import app.ui.binding.SearchBinding
import app.ui.click.bindClick
import app.ui2.BaseFragment2
import mini.moon.ads.AdManager
import mini.moon.common.edittext.CommonEditTextActivity
import mini.tools.mcpemods.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import mini.moon.common.R as commonR
import mini.moon.core.R as coreR
import mini.moon.iapv4.R as iapR

class PacksFragment :
    BaseFragment2<SearchBinding, PacksViewModel>(),
    ViewModelBinder {

    private companion object {
        const val PACK_CLICK_PLACEMENT = "full_list"
        const val REWARD_PACK_ID = "advanced_pack"
        const val PREMIUM_PACK_ID = "premium_pack"
        const val ADVANCED_REWARD_UNIT_ID = "reward_advanced_feature"
    }

    private val packsViewModel: PacksViewModel by viewModel {
        // requireArguments throws if the fragment was created without arguments.
        parametersOf(requireArguments().getString("mod_key"))
    }
    private val coinStore: PackConfigRepository by inject()
    private val packsAdapter by lazy {
        RecommendedAppsAdapter(::onPackClicked)
    }
    private val premiumViewModel: SubscriptionViewModel by viewModel()
    private val secondaryViewModel: SharedViewModel by viewModel()
    private val preferenceStore: Preferences by inject()
    /**
     * Pack waiting on a reward or coin checkout. Both result launchers read it and onClear resets
     * it, so a RESULT_OK arriving after clearing starts nothing.
     */
    private var selectedPack: PackUiModel? = null

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is started.
     */
    private val advancedRewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedPack?.let(::proceedWithDownload)
        }
    }

    private val premiumRewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedPack?.let(::proceedWithDownload)
        }
    }

    private val packsEditTextLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A missing extra sets the text to null, and searchPacks then returns early without
        // showing an ad.
        binding.tvSearch.text = result.data?.getStringExtra("arg_input")
        searchPacks()
    }

    override val layoutResId: Int
        get() = R.layout.packs_fragment

    override fun getRootView(): View? = null

    override fun getViewModel(): SubscriptionViewModel = premiumViewModel

    override fun getNavigator(): SharedViewModel = secondaryViewModel

    override fun getViewModel5(): PacksViewModel = packsViewModel

    override fun setupViewModel() {
        binding.setTitleItem(getViewModel5())
    }

    override fun bindViews() {
        with(binding) {
            recyclerView.adapter = packsAdapter
            toolbar.setOnStartIconClick { pop() }
            tvSearch.bindClick { openSearchEditor() }
            ivSearch.bindClick { searchPacks() }
            tvNew.bindClick { emitActionEvent(Navigation.VIEW_NEW) }
            tvPremium.bindClick { emitActionEvent(Navigation.VIEW_PREMIUM) }
            tvFavorites.bindClick { emitActionEvent(Navigation.VIEW_FAVORITE) }
            tvDownloaded.bindClick { emitActionEvent(Navigation.VIEW_DOWNLOADED) }
            adView.load("native_bottom_packs", "banner_packs", true)
        }

        AdManager.getInstance(requireContext()).apply {
            showInterstitial(requireActivity(), PACK_CLICK_PLACEMENT)
            initAds(requireActivity(), "native_bottom_list")
            showRewarded(requireActivity(), ADVANCED_REWARD_UNIT_ID)
        }

        AnalyticsLogger.logScreen(requireContext(), "view_packs")
        AnalyticsLogger.logEvent(requireContext(), "view_packs", null)
    }

    override fun observeState() {
        super.observeState()
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        getViewModel5().packs.observe(viewLifecycleOwner) { packs ->
            packsAdapter.submitList(packs)
        }
        bindObservers()
    }

    override fun release() {
        getViewModel5().loadPacks()
    }

    private fun onPackClicked(pack: PackUiModel) {
        // Order matters: a pack that is both advanced and premium goes through the reward dialog,
        // never the coin checkout.
        when {
            pack.isAdvanced -> {
                selectedPack = pack
                showCommonRewardDialog(
                    context = requireContext(),
                    fragmentManager = childFragmentManager,
                    lifecycleOwner = viewLifecycleOwner,
                    request = MiniRewardRequest(
                        REWARD_PACK_ID,
                        ADVANCED_REWARD_UNIT_ID,
                        getString(commonR.string.advanced_feature_dialog_title),
                        getString(commonR.string.advanced_feature_dialog_message),
                        getViewModel().premiumLive.value == true,
                    ),
                    launcher = advancedRewardLauncher,
                    onClear = ::clearSelection,
                )
            }

            pack.isPremium -> {
                selectedPack = pack
                val coinCost = coinStore.coinsForPremiumPack()
                showCommonCoinCheckout(
                    context = requireContext(),
                    fragmentManager = childFragmentManager,
                    lifecycleOwner = viewLifecycleOwner,
                    request = CoinCheckoutRequest(
                        PREMIUM_PACK_ID,
                        getString(R.string.premium_pack_title),
                        getString(R.string.premium_pack_message),
                        getString(
                            if (coinCost > 1) {
                                coreR.string.common_coin_checkout_message_plural
                            } else {
                                coreR.string.common_coin_checkout_message_singular
                            },
                            coinCost,
                        ),
                        getString(iapR.string.common_upgrade).takeIf {
                            getViewModel().premiumLive.value == true
                        },
                        coinCost,
                    ),
                    launcher = premiumRewardLauncher,
                    onClear = ::clearSelection,
                )
            }

            else -> proceedWithDownload(pack)
        }
    }

    private fun proceedWithDownload(pack: PackUiModel) {
        val activity = requireActivity()
        // Opening the pack waits for the interstitial callback, but the click event below is
        // logged right away.
        AdManager.getInstance(activity).loadAndShow(
            activity = activity,
            unitId = PACK_CLICK_PLACEMENT,
            isDebug = false,
            callback = PackDownloadAfterInterstitial(this, pack),
        )
        val context = requireContext()
        val params = hashMapOf("name" to pack.name)
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.logger.logEvent(bundle, "click_pack_item")
    }

    private fun searchPacks() {
        // The query is trimmed, and blank input returns before any ad is shown or navigation
        // happens.
        val query = binding.tvSearch.text?.trim()?.toString().orEmpty().ifEmpty { return }
        val activity = requireActivity()
        AdManager.getInstance(activity).loadAndShow(
            activity = activity,
            unitId = PACK_CLICK_PLACEMENT,
            isDebug = false,
            callback = SearchPacksAfterInterstitial(this, query),
        )
    }

    private fun openSearchEditor() {
        val context = requireContext()
        val existingText = binding.tvSearch.text
        val intent = Intent(context, CommonEditTextActivity::class.java)
        // Prefills the editor only when the field already has text.
        if (existingText != null) {
            intent.putExtra("arg_input", existingText)
        }
        packsEditTextLauncher.launch(intent)
    }

    private fun clearSelection() {
        selectedPack = null
    }

    /**
     * Holds the pack captured when it was clicked, so navigation opens that pack even if
     * selectedPack changes later.
     */
    private class PackDownloadAfterInterstitial(
        private val fragment: PacksFragment,
        private val pack: PackUiModel,
    ) : () -> Unit {
        override fun invoke() {
            fragment.getNavigator().openPack(pack)
        }
    }

    private class SearchPacksAfterInterstitial(
        private val fragment: PacksFragment,
        private val query: String,
    ) : () -> Unit {

        override fun invoke() {
            fragment.getNavigator().searchPacks(query)
        }
    }
}
