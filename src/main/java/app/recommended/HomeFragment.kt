/*
 * Runs the home screen. setupViews attaches the toolbar, the menu list adapter, the
 * hide-unsupported switch and the coin balance view, then starts the banner and interstitial ad
 * requests. observeUiState hands each menu list emitted by HomeViewModel to ActionDispatcher(this,
 * 3) and then calls refresh and observe. A tap on a menu row reaches onMenuItemClick, which picks
 * an action from the item's type. That action can open an in-app screen behind the "full_packs"
 * interstitial, open a link, or open a store page, and every tap is then logged as an analytics
 * event.
 */
package app.recommended

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ads.getAnalytics
import app.container.CoreContainerFragment
import app.content.viewmodel.ActionDispatcher
import app.content.viewmodel.CallbackDispatcher
import app.config.ConfigManager as UsageCounter
import app.feature.FeatureViewModel
import app.home.listeners.SubscriptionViewModel
import app.home.listeners.ViewModelBinder
import app.model.HomeUiModel
import app.repo.RemoteConfigRepo
import app.ui.binding.SwitchSettingsBinding
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import app.ads.ViewClickHelper
import app.home.listeners.HomeDependencySupplier
import androidx.core.os.bundleOf
import packs.ui.PacksFragment as BackupPreviewFragment
import app.recommended.RecommendedAppsAdapter as HomeMenuAdapter
import mini.moon.ads.AdManager
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import repo.CoreRemoteConfigRepo

class HomeFragment : BaseFragment2<SwitchSettingsBinding, BaseViewModel>(), ViewModelBinder {


    /**
     * The Koin lookup is deferred until first use, which happens only in the "more_apps" branch of
     * onMenuItemClick.
     */
    private val storeInfo: CoreRemoteConfigRepo by lazy { get() }
    val contentRepository: RemoteConfigRepo by lazy { get() }
    val viewModel: HomeViewModel by viewModel()

    /**
     * The supplier's result is cast to the adapter type, so if it returns any other type the first
     * access throws ClassCastException. That first access is in setupViews, through menuAdapter.
     */
    val homeAdapter = lazy { HomeDependencySupplier(this, 1).invoke() as HomeMenuAdapter }
    private val menuAdapter get() = homeAdapter.value

    override val adMenuViewModel: SubscriptionViewModel by viewModel()
    override val featureViewModel: FeatureViewModel by viewModel()
    /**
     * Returns the same HomeViewModel that bindViewModel assigns to binding.balance, so the base
     * class and the layout share one instance.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModel


    override val layoutResId: Int get() = R.layout.home_fragment

    override fun setupViews() {
        // The cast assumes the base class has already inflated layoutResId into a
        // SwitchSettingsBinding.
        val binding = super.binding as SwitchSettingsBinding
        binding.toolbar.setOnStartIconClick { onMenuClick() }
        binding.recyclerView.setAdapter(this.menuAdapter)
        binding.switchView.setOnCheckedChangeListener(HideUnsupportedToggleListener(this))
        ViewClickHelper.setOnClick(binding.coinBalanceView, CallbackDispatcher(this, 5))
        binding.adView.loadAd("native_bottom_home", "banner_home", false)
        // "full_packs" is the placement that loadAndShow uses later in onMenuClick and
        // onMenuItemClick, so its key must stay the same in all three places.
        AdManager.getInstance(requireContext()).apply {
            showInterstitial(requireActivity(), "full_packs")
            showInterstitial(requireActivity(), "full_back_custom")
            initAds(requireActivity(), "native_bottom_packs")
        }
    }

    override fun bindViewModel() {
        val binding = super.binding as SwitchSettingsBinding
        binding.balance = this.viewModel
    }

     /**
      * Hands the base class the toolbar's end icon, not the layout root.
      */
     override fun getRootView(): View
        {
            return (super.binding as SwitchSettingsBinding).toolbar.ivEnd1
        }

    /**
     * super runs first so the base observers are attached before the menu observer, refresh and
     * observe.
     */
    override fun observeUiState() {
        super.observeUiState()
        // Because the observer is bound to viewLifecycleOwner, it is dropped when the view is
        // destroyed even if the fragment itself lives on.
        viewModel.menuItemsLiveData.observe(viewLifecycleOwner) { ActionDispatcher(this, 3).invoke(it) }
        this.refresh()
        observe()
    }

    private fun onMenuClick() {
        AdManager.getInstance(requireActivity()).loadAndShow(
            requireActivity(),
            "full_packs",
            false,
            StartupRouter(this, 0)
        )
        // The click is logged right away, whether or not the ad shows; the settings screen opens
        // only in the ad callback.
        getAnalytics(requireContext()).logger.logEvent(Bundle(), "click_utility")
    }

    /**
     * Branches on the enum ordinal, so reordering HomeType's constants changes which action each
     * item gets.
     */
    fun onMenuItemClick(menuItem: HomeUiModel) {
        val type = menuItem.type
        val data = menuItem.data
        when (type.ordinal) {
            0 -> {
                // Any data other than "more_apps" is a content key. For data "skins", the preview
                // screen opens with arg_mod_key = "skins" once the ad callback fires. Null data
                // opens nothing, but the tap is still logged.
                if (data != "more_apps") {
                    if (data != null) {
                        AdManager.getInstance(requireActivity()).loadAndShow(
                            requireActivity(),
                            "full_packs",
                            false
                        ) {
                            val context = requireContext()
                            startActivity(
                                IntentActivity.FragmentIntentFactory.createIntent(
                                    context,
                                    BackupPreviewFragment::class.java,
                                    bundleOf("arg_mod_key" to data)
                                )
                            )
                        }
                    }
                } else if (storeInfo.isInternalMoreAppsEnabled()) {
                    val context = requireContext()
                    startActivity(
                        IntentActivity.FragmentIntentFactory.createIntent(
                            context,
                            CoreContainerFragment::class.java
                        )
                    )
                    // The counter is bumped only when the in-app more-apps screen opens, not on
                    // the store fallback.
                    UsageCounter.getInstance(requireContext()).bumpRetries()
                } else {
                    val context = requireContext()
                    // The intent is tied to the store package, so if the store app is missing,
                    // startActivity throws ActivityNotFoundException and the toast is shown in its
                    // place.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("market://search?q=pub:" + storeInfo.getDeveloperId())
                    intent.setPackage("com.android.vending")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "Google Play not found", 0).show()
                    }
                }
            }
            1 -> {
                if (data != null) {
                    val context = requireContext()
                    try {
                        // data is taken as any URI, and every exception is caught, not only
                        // ActivityNotFoundException.
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(data)))
                    } catch (e: Exception) {
                        Toast.makeText(context, "No apps can perform this action.", 0).show()
                    }
                }
            }
            2 -> {
                if (data != null) {
                    val context = requireContext()
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("market://details?id=" + data)
                    intent.setPackage("com.android.vending")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "Google Play not found", 0).show()
                    }
                }
            }
            // Ordinal 3 does nothing here, but the click is still logged below.
            3 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // data is added only when it is non-null, so no null ever reaches putString. An item with
        // null data logs just type and name.
        val params = hashMapOf("type" to type.value, "name" to menuItem.name)
        data?.let { params["data"] = it }
        val bundle = Bundle()
        for (entry in params.entries) {
            bundle.putString(entry.key, entry.value)
        }
        getAnalytics(requireContext()).logger.logEvent(bundle, "click_home_menu_item")
    }

    /** What a tap on a home menu row does (the adapter calls it with the row's item). */
    fun interface MenuItemClickHandler {
        /**
         * Being a fun interface, it can be given as a lambda.
         */
        fun onItemClick(item: HomeUiModel)
    }
}
