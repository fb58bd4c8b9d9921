/*
 * Shows the pack list for one mod type, with a search field, quick-filter buttons and ads. The
 * list comes from PacksViewModel.packs, and the adapter gets a new list on each change. A pack
 * click branches on its flags. Advanced packs open a reward dialog and premium packs open a coin
 * checkout; in both cases selectedPack holds the pack until the dialog's onClear resets it. Other
 * packs load an interstitial and then open through the shared view model. Search text comes back
 * from a separate edit-text activity, takes the same interstitial path to
 * SharedViewModel.searchPacks, and searchEvent queries start a content-list screen.
 */
package packs.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.content.viewmodel.ActionDispatcher
import content.list.ContentListFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import app.ads.getAnalytics
import analytics.AnalyticsLogger
import coin.checkout.CoinCheckoutRequest
import app.checkout.CoinCheckoutLauncher.showCoinCheckout as showCommonCoinCheckout
import app.repo.RemoteConfigRepo as PackConfigRepository
import app.home.listeners.SubscriptionViewModel
import app.home.listeners.ViewModelBinder
import app.launcher.TaskCallbackAdapter
import app.model.PackUiModel
import app.prefs.Preferences
import app.reward.MiniRewardRequest
import app.reward.RewardDialogLauncher.show as showCommonRewardDialog
import app.shared.SharedViewModel
import app.ui.binding.SearchBinding
import app.ads.setSafeOnClickListener as bindClick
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

    /**
     * PACK_CLICK_PLACEMENT names both the interstitial shown in bindViews and the one loaded
     * before a pack is opened or a search runs.
     */
    private companion object {
        const val PACK_CLICK_PLACEMENT = "full_list"
        const val REWARD_PACK_ID = "advanced_pack"
        const val PREMIUM_PACK_ID = "premium_pack"
        const val ADVANCED_REWARD_UNIT_ID = "reward_advanced_feature"
    }

    /**
     * requireArguments throws if the fragment has no arguments, and PacksViewModel then needs
     * "arg_mod_key" to match a ModType folder.
     */
    private val packsViewModel: PacksViewModel by viewModel {
        parametersOf(requireArguments().getString("arg_mod_key"))
    }
    private val coinStore: PackConfigRepository by inject()
    /**
     * Lazy, so requireActivity is called only on first access in bindViews, when the fragment is
     * already attached.
     */
    val packsAdapter = lazy {
        RecommendedAppsAdapter(requireActivity(), 0, 5, ::onPackClicked)
    }
    private val premiumViewModel: SubscriptionViewModel by viewModel()
    private val secondaryViewModel: SharedViewModel by viewModel()
    val preferenceStore = inject<Preferences>()
    /**
     * Set only for advanced or premium packs while their dialog is open; clearSelection sets it
     * back to null.
     */
    var selectedPack: PackUiModel? = null

    private val advancedRewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaskCallbackAdapter(this, 1),
    )

    private val premiumRewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 0),
    )

    /**
     * Only RESULT_OK updates the field; a missing "arg_output" clears it, so searchPacks then
     * returns without searching.
     */
    private val packsEditTextLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        binding.tvSearch.text = result.data?.getStringExtra("arg_output")
        searchPacks()
    }

    override val layoutResId: Int
        get() = R.layout.packs_fragment

    override fun getRootView(): View? = null

    override fun getViewModel(): SubscriptionViewModel = premiumViewModel

    override fun getNavigator(): SharedViewModel = secondaryViewModel

    override fun getViewModel5(): PacksViewModel = packsViewModel

    /**
     * The rename keeps this getter from clashing on the JVM with getViewModel(), which returns
     * SubscriptionViewModel.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: PacksViewModel
        get() = packsViewModel

    override fun setupViewModel() {
        binding.setTitleItem(getViewModel5())
    }

    override fun bindViews() {
        with(binding) {
            // Reading value here creates the adapter on first bind.
            recyclerView.adapter = packsAdapter.value
            toolbar.setOnStartIconClick { pop() }
            tvSearch.bindClick { openSearchEditor() }
            ivSearch.bindClick { searchPacks() }
            tvNew.bindClick { emitActionEvent(Navigation.VIEW_NEW) }
            tvPremium.bindClick { emitActionEvent(Navigation.VIEW_PREMIUM) }
            tvFavorites.bindClick { emitActionEvent(Navigation.VIEW_FAVORITE) }
            tvDownloaded.bindClick { emitActionEvent(Navigation.VIEW_DOWNLOADED) }
            adView.load("native_bottom_packs", "banner_packs", true)
        }

        // Ads for this screen start on every bind, before any pack is clicked.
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
        // Each emission replaces the whole adapter list; loadPacks, called from init, release and
        // refresh, produces it.
        getViewModel5().packs.observe(viewLifecycleOwner) { packs ->
            packsAdapter.value.submitList(packs)
        }
        observe()
        getNavigator().openPackEvent.observe(viewLifecycleOwner) { pack -> DelayedAction(0, this, pack).run() }
        // Each query from searchEvent opens a content-list screen through openSearchResults.
        getNavigator().searchEvent.observe(viewLifecycleOwner, ::openSearchResults)
    }

    /**
     * Here release reloads the list from the mapper rather than tearing anything down.
     */
    override fun release() {
        getViewModel5().loadPacks()
    }

    private fun onPackClicked(pack: PackUiModel) {
        // The order of the branches matters: a pack that is both advanced and premium gets the
        // reward dialog, not the checkout.
        when {
            pack.isAdvanced -> {
                selectedPack = pack
                // The last request field is true only when premiumLiveData holds true; a null
                // value counts as not premium.
                showCommonRewardDialog(
                    context = requireContext(),
                    fragmentManager = childFragmentManager,
                    lifecycleOwner = viewLifecycleOwner,
                    request = MiniRewardRequest(
                        REWARD_PACK_ID,
                        ADVANCED_REWARD_UNIT_ID,
                        getString(commonR.string.advanced_feature_dialog_title),
                        getString(commonR.string.advanced_feature_dialog_message),
                        premiumViewModel.premiumLiveData.value == true,
                    ),
                    launcher = advancedRewardLauncher,
                    onClear = ::clearSelection,
                )
            }

            pack.isPremium -> {
                selectedPack = pack
                // The cost picks the message: 1 (or 0) uses the singular string and 2 or more the
                // plural, and the number fills the string's placeholder.
                val coinCost = coinStore.coinsForPremiumPack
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
                            premiumViewModel.premiumLiveData.value == true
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

    /**
     * Opening the pack waits for the ad callback, but the click event below is logged at once,
     * whether or not the ad shows.
     */
    private fun proceedWithDownload(pack: PackUiModel) {
        val activity = requireActivity()
        AdManager.getInstance(activity).loadAndShow(
            activity = activity,
            configKey = PACK_CLICK_PLACEMENT,
            showAfterLoad = false,
            callback = Runnable(PackDownloadAfterInterstitial(this, pack)),
        )
        val context = requireContext()
        // Each map entry is copied into the Bundle as a string extra.
        val params = hashMapOf("name" to pack.name)
        val analytics = getAnalytics(context)
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.logger.logEvent(bundle, "click_pack_item")
    }

    fun searchPacks() {
        // Example: "  creeper " becomes "creeper". Null or blank text returns before any ad is
        // loaded.
        val query = binding.tvSearch.text?.trim()?.toString().orEmpty().ifEmpty { return }
        val activity = requireActivity()
        AdManager.getInstance(activity).loadAndShow(
            activity = activity,
            configKey = PACK_CLICK_PLACEMENT,
            showAfterLoad = false,
            callback = Runnable(SearchPacksAfterInterstitial(this, query)),
        )
    }

    private fun openSearchEditor() {
        val context = requireContext()
        val existingText = binding.tvSearch.text
        // The current text goes along as "arg_input" so the editor opens with it.
        val intent = Intent(context, CommonEditTextActivity::class.java)
        if (existingText != null) {
            intent.putExtra("arg_input", existingText)
        }
        packsEditTextLauncher.launch(intent)
    }

    private fun clearSelection() {
        selectedPack = null
    }

    /**
     * Every open path, direct or after an ad, ends in SharedViewModel.openPack.
     */
    fun openPack(pack: PackUiModel) = getNavigator().openPack(pack)

    fun bindViews(pack: PackUiModel) = openPack(pack)

    fun openSearch() = openSearchEditor()

    /** Quick filters: new and premium of this type, and the saved favourites and downloads. */
    private fun emitActionEvent(navigation: Navigation) {
        when (navigation) {
            // VIEW_NEW opens a pack built for the current mod directly, with no ad, reward or
            // checkout step.
            Navigation.VIEW_NEW -> openPack(PackUiModel(9002, "New", packsViewModel.mod))
            Navigation.VIEW_PREMIUM -> ClickHandler(this, 0).invoke(null)
            Navigation.VIEW_FAVORITE -> app.content.viewmodel.ClickHandler(this, 3).invoke(null)
            Navigation.VIEW_DOWNLOADED -> ActionDispatcher(this, 4).invoke(null)
        }
    }

    /** The content list of this type searched for the query. */
    private fun openSearchResults(query: String) {
        // The query fills both the title and the keyword of the content list, and the screen runs
        // under the current mod.
        val params = bundleOf(
            "arg_mod" to packsViewModel.mod,
            "arg_title" to query,
            "arg_content_type" to "Search",
            "arg_keyword" to query
        )
        startActivity(IntentActivity.createIntent(requireContext(), ContentListFragment::class.java, params))
    }

    /**
     * Runnable(...) wraps these function objects as ad callbacks; each one holds the fragment and
     * its pack or query until the callback runs.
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
