/*
 * Runs the detail screen for one downloadable item, which can be a building, a skin or another mod
 * type, and lets the user install, cancel, play, uninstall, update or favourite it. Koin builds
 * ContentDetailViewModel from the fragment arguments. bindContentState picks the layout for the
 * item's mod type, wires the clicks and preloads the ad placements used later. observeViewModel
 * turns LiveData events into dialogs, launches and view updates. Screens opened for a result
 * (reward, subscription purchase, coin checkout, uninstall) report back through launchers
 * registered at construction, and those callbacks call back into the ViewModel.
 */
package app.content.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ads.ModType
import analytics.ErrorReporter
import analytics.trackEvent as logEvent
import analytics.trackEvent
import app.checkout.CoinCheckoutLauncher
import app.extensions.loadImage
import app.extensions.setGone
import app.extensions.setInvisible
import app.ads.setSafeOnClickListener
import app.extensions.setVisible
import app.guide.GuideAdapter
import app.home.listeners.SubscriptionViewModel
import app.home.listeners.ViewModelBinder
import app.image.CoilOptions
import app.message.MessageDisplay
import purchase.PurchaseViewModel
import mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity
import androidx.lifecycle.ViewModel
import app.reward.MiniRewardRequest
import app.reward.RewardDialogLauncher
import app.ui.binding.SkinDetailBinding
import app.ui2.BaseFragment2
import app.render.SkinRenderer
import app.usage.LimitedUsageManager
import billing.BillingRepository
import coin.checkout.CoinCheckoutRequest
import mini.moon.ads.AdManager
import mini.tools.mcpemods.R
import app.model.ContentUiModel
import mini.tools.mcpemods.presentation.widget.DownloadView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import repo.AppStateRepo

class ContentDetailFragment : BaseFragment2<SkinDetailBinding, ContentDetailViewModel>(),
    MessageDisplay,
    ViewModelBinder {

    // ================= ViewModel =================

    private val detailViewModel: ContentDetailViewModel by viewModel { parametersOf(arguments) }

    /**
     * Without the JvmName, the property's getter would compile to getViewModel() and clash with
     * the override below it.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: ContentDetailViewModel
        get() = detailViewModel

    override fun getViewModel(): ContentDetailViewModel = detailViewModel

    val viewModel2: ContentDetailViewModel
        get() = detailViewModel

    // ================= Dependencies =================

    private val billingRepository: BillingRepository by inject()

    // ================= Lazy UI =================

    private val coilOptions by lazy {
        // Lazy because it reads binding.root.context, so its first use must come after the binding
        // exists, as in bindContentState.
        CoilOptions {
            error(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_play_store
                )
            )
        }
    }

    /**
     * Built on first use by bindContentState or the BUILDING items observer; the cast throws
     * ClassCastException if the supplied value is not a GuideAdapter.
     */
    private val guideAdapter by lazy { ValueSupplier(this, 0).invoke() as GuideAdapter }

    private val rv by lazy { RecyclerView(requireContext()) }

    override val appStateRepo: AppStateRepo by inject()

    // ================= ViewModels =================

    override val adMenuViewModel: SubscriptionViewModel by viewModel()

    override val subscriptionViewModel: PurchaseViewModel by viewModel()

    /**
     * Holds Koin's Lazy rather than the manager itself, so callers go through
     * downloadLimiter.value.
     */
    val downloadLimiter = inject<LimitedUsageManager>()

    /** The skin renderer of the 3D preview, built once the view needs it. */
    val skinRenderer = lazy { SkinRenderer(requireContext(), R.drawable.ic_empty) }
    val lazyHelper get() = skinRenderer

    val appResources: Resources get() = resources

    /** Confirmations of this screen are shown as plain messages. */
    val analyticsTracker get() = MessageSettings

    // ================= Launchers =================

    private val rewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A reward screen closed with any other result code does nothing, so the install
            // starts only after RESULT_OK, once the limiter holds the rewarded downloads.
            downloadLimiter.value.addReward(viewModel.rewardAmount, viewModel.remainAmount)
            // Rewards are added to the limiter before startInstallJob, so the install sees the new
            // allowance.
            viewModel.startInstallJob()
        }
    }

    /** Closing the reward success screen starts the download the reward unlocked. */
    val successLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AdResponseCallback(this)
    )

    val errorLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val adMenuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Marks the screen premium right away instead of waiting for a billing refresh, then
            // confirms with a message.
            viewModel.premiumLive.value = true
            showMessage("Upgrade successful!")
        }
    }

    private val uninstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        showMessageIfNeeded(getUninstallMessageRes(), result)
    }

    private val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Unlocked only when the checkout reports the coins paid, not on RESULT_OK alone.
        if (result.resultCode == Activity.RESULT_OK && result.data?.getParcelableExtra<app.reward.MiniRewardResult>("arg_checkout_result")?.status == app.reward.RewardStatus.SUCCESS) {
            viewModel.unlock()
        }
    }

    // ================= Lifecycle =================

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Makes the status bar transparent for the host activity on each attach.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            android.R.color.transparent
        )

        // Ties the billing client to the activity lifecycle, not the fragment's, so it follows the
        // host screen.
        activity?.lifecycle?.addObserver(billingRepository.billingClient)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible again, for example after returning from the
        // reward or checkout screens, so the counter is fresh.
        viewModel.updateRemainingCount()
    }

    override fun getLayoutId(): Int = R.layout.content_detail_fragment

    override fun release() {
    }

    override fun bindViewModel() {
        // Gives the data-binding layout the same ViewModel instance the fragment uses.
        binding.setViewModel(viewModel)
    }

    override fun getRootView(): View {
        return binding.btnRemoveAds
    }

    fun getDownloadView(): DownloadView = binding.downloadView

    override fun getRateAppTitle(): String {
        return requireAppContext().getString(
            mini.moon.common.R.string.rate_app_title_app_name,
            requireAppContext().getString(mini.moon.core.R.string.app_name)
        )
    }

    override fun getUninstallMessageRes(): Int? = R.string.common_uninstall_successful

    override fun refresh() {
        // Both supertypes supply refresh, so Kotlin needs the explicit super; this picks
        // ViewModelBinder's version.
        super<ViewModelBinder>.refresh()
    }

    override fun hideShimmer() {
        // Both shimmer layers always start and stop together.
        binding.shimmerContent.stopShimmer()
        binding.shimmerFullscreen.stopShimmer()
    }

    override fun showShimmer() {
        binding.shimmerContent.startShimmer()
        binding.shimmerFullscreen.startShimmer()
    }

    fun requestInterstitial() {
        val activity = requireActivity()
        val adManager = AdManager.getInstance(activity)

        // Uses the same placement id preloaded in bindContentState. The launcher screen opens
        // once the ad is done.
        adManager.loadAndShow(
            activity,
            "full_launcher",
            false,
            FontLoadRunnable(this, 0)
        )
    }

    /** The "full_preview" ad, then the fullscreen skin preview. */
    fun showFullscreenAd() {
        val activity = requireActivity()
        // Opens with placement "full_preview", preloaded in bindContentState.
        AdManager.getInstance(activity).loadAndShow(activity, "full_preview", false, DeferredActionRunnable(this, 0))
    }

    fun stopAnimations() = hideShimmer()

    /** Asks for the plans on offer; the purchase screen opens with them (observeViewModel) and reports to adMenuLauncher. */
    private fun ViewModel.open(mode: SubscriptionMode) = adMenuViewModel.requestPurchaseSubscription()

    /**
     * Takes the same request path as the remain-amount button in bindContentState.
     */
    fun onRemainAmountClicked() = subscriptionViewModel.open(SubscriptionMode.MINI)

    fun reload() = viewModel.updateRemainingCount()

    override fun showErrorMessage(message: String) = showErrorDialog(message)

    /** On RESULT_OK shows the given message. */
    fun showMessageIfNeeded(messageRes: Int?, result: ActivityResult) {
        // A null messageRes, as in screens with no success text, shows nothing even on RESULT_OK.
        if (result.resultCode == Activity.RESULT_OK && messageRes != null) showMessage(getString(messageRes))
    }

    /** A dialog with OK (running onConfirm or confirm) and, with cancelText, a cancel button. */
    private fun showDialogWithDefaults(
        title: Int,
        message: Int,
        cancelText: Int? = null,
        onConfirm: (() -> Unit)? = null,
        onCancel: ((DialogInterface?) -> Unit)? = null,
        confirm: (() -> Unit)? = null,
    ) = showDialogWithResources(
        title, message, positiveAction = onConfirm ?: confirm, negativeRes = cancelText,
        negativeAction = onCancel?.let { { it(null) } }
    )

    object MessageSettings {
        fun isMessageEnabled() = true

        fun isErrorMessageEnabled() = false
    }

    fun showRewardDialog() {
        val title = getString(R.string.reward_amount_title)
        // Picks the plural string for more than one reward, so 3 gives the plural text with 3 and
        // 1 gives the singular.
        val message = if (viewModel.rewardAmount > 1) {
            getString(R.string.reward_amount_message_plural, viewModel.rewardAmount)
        } else {
            getString(R.string.reward_amount_message_singular, viewModel.rewardAmount)
        }
        // Only an exact true counts as premium; a null LiveData value is treated as not premium.
        val isPremium = adMenuViewModel.premiumLiveData.value == true

        // Passing rewardLauncher routes the reward screen's result to the callback that adds
        // rewards and starts the install.
        RewardDialogLauncher.show(
            requireContext(),
            childFragmentManager,
            viewLifecycleOwner,
            MiniRewardRequest("download", "reward_install", title, message, isPremium),
            rewardLauncher
        ) {
        }
    }

    override fun bindContentState() {
        val binding = binding
        // With no content loaded yet, the layout branch is skipped, but the clicks and ads below
        // are still set up.
        viewModel.contentLiveData.value?.let { content ->
            when (content.mod) {
                // Buildings show the second cover with its thumbnail, the size line and the guide
                // list, and hide the 3D surface.
                ModType.BUILDING -> {
                    binding.flCover1.setInvisible()
                    binding.flCover2.setVisible()
                    binding.flSkinGLSurface.setGone()
                    binding.ivThumbnail2.loadImage(
                        model = content.thumbnailUrl,
                        coilOptions = coilOptions
                    )
                    binding.groupExtraInfo.setGone()
                    binding.tvBuildingSize.setVisible()
                    binding.rcvGuide.setVisible()
                    binding.rcvGuide.adapter = guideAdapter
                }

                // Skins use the GL surface in place of both thumbnails and hide the guide, size
                // and extra info.
                ModType.SKIN -> {
                    binding.flCover1.setInvisible()
                    binding.flCover2.setGone()
                    binding.flSkinGLSurface.setVisible()
                    var cl: ConstraintLayout.LayoutParams = binding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
                    // "H,3:3" makes the frame square, with its height derived from its width.
                    cl.dimensionRatio = "H,3:3"
                    binding.ivFrame.layoutParams = cl
                    val view = binding.flSkinGLSurface

                    val listener = SkinViewLayoutListener(view, this)
                    // A listener is attached on each call, so each run of this method adds another
                    // one to the view tree observer.
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    binding.groupExtraInfo.setGone()
                    binding.tvBuildingSize.setGone()
                    binding.rcvGuide.setGone()
                    binding.tvDescriptionLabel.setInvisible()
                    binding.shimmerFullscreen.setVisible()
                }

                else -> {
                    // Any other mod type falls back to the first cover with extra info shown.
                    binding.flCover1.setVisible()
                    binding.flCover2.setGone()
                    binding.flSkinGLSurface.setGone()
                    binding.ivThumbnail1.loadImage(
                        model = content.thumbnailUrl,
                        coilOptions = coilOptions
                    )
                    binding.groupExtraInfo.setVisible()
                    binding.tvBuildingSize.setGone()
                    binding.rcvGuide.setGone()
                }
            }

        }

        binding.toolbar.setOnStartIconClick { goBack() }

        binding.toolbar.setOnEndIcon1Click { viewModel.toggleFavorite() }

        // The "show instruction" button opens the install guide.
        binding.rootLayout.setSafeOnClickListener { ClickHandler(this, 0).invoke(null) }

        // Function references let DownloadView call these private handlers directly.
        getDownloadView().onClickDownload = ::downloadContent

        getDownloadView().onClickCancel = ::cancelDownload

        getDownloadView().onClickPlay = ::onClickPlay

        binding.ivUninstall.setSafeOnClickListener {
            viewModel.uninstallContent()
        }
        // The coin counter button asks for the subscription plans, like onRemainAmountClicked.
        binding.btnRemainAmount.setSafeOnClickListener {
            subscriptionViewModel.open(SubscriptionMode.MINI)
        }
        binding.ivFullscreen.setSafeOnClickListener {
            showFullscreenAd()
        }

        val adView = binding.adView

        // Starts loading the banner shown at the bottom of the detail screen.
        adView.loadAd("native_bottom_detail", "banner_detail", true)

        val activity = requireActivity()
        val adManager = AdManager.getInstance(requireContext())
        // Preloads the interstitials so the later loadAndShow calls with the same ids
        // ("full_launcher" in requestInterstitial, "full_preview" in showFullscreenAd) can find
        // them ready.
        adManager.loadInterstitial(activity, "full_launcher")
        adManager.loadInterstitial(activity, "full_preview")
        adManager.loadInterstitial(activity, "full_guide")

        adManager.loadNative(activity, "native_bottom_launcher")
        adManager.loadNative(activity, "native_bottom_preview")
        adManager.loadNative(activity, "native_bottom_guide")

        // Same "reward_install" placement that showRewardDialog passes in its MiniRewardRequest.
        adManager.loadReward(activity, "reward_install")

        ErrorReporter.logScreen(requireContext(), "view_detail")

        requireContext().logEvent("view_detail", null)

    }

    private fun downloadContent() {
        // With no content loaded, the click logs nothing and starts nothing.
        viewModel.contentLiveData.value?.let { content ->
            requireContext().logEvent(
                "click_content_download",
                content.toIdMap()
            )

            // The safe cast means a missing service gives a null cm, which hasInternet treats as
            // offline.
            val cm =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            val hasInternet =
                cm?.activeNetworkInfo?.isConnectedOrConnecting == true

            if (hasInternet) {
                viewModel.startInstallJob()
            } else {
                // When offline, the user gets a dialog and the failure is logged with the item ids
                // plus a "message" entry.
                showDialogWithDefaults(
                    title = R.string.network_error_title,
                    message = mini.moon.common.R.string.common_network_error_message
                )

                requireContext().logEvent(
                    "error_content_download",
                    content.toIdMap().apply { set("message", "No Internet connection") }
                )
            }
        }
    }

    private fun cancelDownload() {
        // Deletes before logging; if content is null the event still fires, with null ids.
        viewModel.forceDeleteContentAndZip()

        requireContext().trackEvent(
            "click_content_cancel_download",
            viewModel.contentLiveData.value?.toIdMap()
        )
    }

    private fun onClickPlay() {
        requireContext().trackEvent(
            "click_content_play",
            viewModel.contentLiveData.value?.toIdMap()
        )

        // Play shows the "full_launcher" interstitial.
        requestInterstitial()
    }

    private fun onContentChanged(content: ContentUiModel) {
        val binding = binding
        // A non-null favoriteInfo marks the item as a favourite and shows the filled heart.
        binding.toolbar.endIcon1Res = (
            if (content.favoriteInfo != null) {
                R.drawable.ic_heart_selected
            } else {
                R.drawable.ic_heart
            }
        )
        // The download view is refreshed on each content change, so the premium lock and progress
        // follow the latest item state.
        getDownloadView().premium = viewModel.requiresPurchase()
        getDownloadView().downloadInfo = content.downloadInfo
        if (content.mod == ModType.BUILDING) {
            // Each size value takes the next axis label; values past the third are dropped
            val timeIter = ArrayDeque(listOf("X", "Y", "Z"))

            // For example, a size list of 10, 20, 30, 40 shows "X: 10    Y: 20    Z: 30"; a null
            // size clears the text.
            binding.tvBuildingSize.text = content.size
                ?.mapNotNull { v ->
                    timeIter.removeFirstOrNull()?.let { key -> "$key: $v" }
                }
                ?.joinToString("    ")
                ?: ""
        }
    }

    private fun requestBuyContent(pair: Pair<Int, String?>) {
        // amount picks the singular or plural checkout text; urlPath, when non-null, adds a second
        // action labelled with it.
        val (amount, urlPath) = pair

        // The checkout result comes back through paymentLauncher, which unlocks only on a paid
        // SUCCESS.
        CoinCheckoutLauncher.showCoinCheckout(
            context = requireContext(),
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner,
            request = CoinCheckoutRequest(
                featureKey = "content",
                suggestionTitle = getString(R.string.premium_content_title),
                suggestionMessage = getString(R.string.premium_content_message),
                checkoutMessage = getString(
                    if (amount > 1)
                        mini.moon.core.R.string.common_coin_checkout_message_plural
                    else
                        mini.moon.core.R.string.common_coin_checkout_message_singular,
                    amount
                ),
                anotherActionText = urlPath?.let { path ->
                    getString(
                        mini.moon.core.R.string.common_pay_amount,
                        path
                    )
                },
                amount = amount
            ),
            launcher = paymentLauncher,
            onClear = { }
        )
    }

    /**
     * ViewModel → LiveData → UI
     */
    override fun observeViewModel() {
        // The base observers are registered first, before this screen's own.
        super.observeViewModel()

        // Every observer uses viewLifecycleOwner, so each one is dropped when the view is
        // destroyed and registered again with the next view.
        viewModel.contentLiveData.observe(viewLifecycleOwner, ::onContentChanged)

        viewModel.buyContentEvent.observe(viewLifecycleOwner, ::requestBuyContent)

        adMenuViewModel.subscriptionEvents.observe(viewLifecycleOwner) {
            // Each subscription config emitted opens the purchase activity with it under
            // "key_config"; its result reaches adMenuLauncher.
            adMenuLauncher.launch(Intent(requireContext(), SubscriptionPurchaseActivity::class.java).putExtra("key_config", it))
        }

        viewModel.actionEvent.observe(viewLifecycleOwner) { action ->
            when (action) {
                // Purchase, guide, reward, install and menu actions are each mapped here; any
                // other action is ignored.
                DetailAction.OpenPurchase -> adMenuViewModel.open(SubscriptionMode.AD)
                DetailAction.OpenGuide -> {
                    ClickHandler(this, 0).invoke(null)
                }

                DetailAction.OpenReward -> {
                    showRewardDialog()
                }

                DetailAction.StartInstall -> {
                    viewModel.startInstallJob()
                }

                DetailAction.OpenMenu -> {
                    findNavController().navigate(R.id.action_detail_menu)
                }


                else -> {}
            }
        }

        // An uninstall request from the ViewModel goes straight back to uninstallContent, the same
        // call as the uninstall icon.
        viewModel.uninstallEvent.observe(viewLifecycleOwner) {
            viewModel.uninstallContent()
        }

        viewModel.uninstallSuccessEvent.observe(viewLifecycleOwner) { UninstallHandler(0, this).invoke(it) }

        viewModel.completeEvent.observe(viewLifecycleOwner) { UpdateHandler(0, this).invoke(it) }

        // No downloads left: offer the rewarded ad that grants more.
        viewModel.limitReachedEvent.observe(viewLifecycleOwner) { ActionHandler(0, this).invoke(it) }

        viewModel.updateEvent.observe(viewLifecycleOwner) {
            // Update checks are skipped while no content is loaded.
            val content = viewModel.contentLiveData.value ?: return@observe

            // A null download status counts as not downloaded; confirming the dialog leaves the
            // screen.
            if ((content.downloadInfo?.status ?: DownloadStatus.NOT_DOWNLOAD) == DownloadStatus.NOT_DOWNLOAD) {
                showDialogWithDefaults(
                    title = R.string.common_warning,
                    message = R.string.common_update_content_not_download,
                    cancelText = android.R.string.cancel,
                    onConfirm = { goBack() },
                    onCancel = { it?.cancel() }
                )
                return@observe
            }

            // The item's version on the server against the time its file was downloaded.
            val updateFile = content.timestamp
            val currentFile = content.downloadInfo?.downloadedAt


            // Without both timestamps the versions cannot be compared, so the item is reported as
            // broken.
            if (updateFile == null || currentFile == null) {
                showDialogWithDefaults(
                    title = R.string.common_warning,
                    message = R.string.common_update_content_broken
                )
                return@observe
            }

            // The update is offered only when the server's version is strictly newer than the
            // downloaded file. Equal values count as already up to date.
            if (updateFile <= currentFile) {
                showDialogWithDefaults(
                    title = R.string.common_have_update_mod,
                    message = R.string.common_already_latest_version_message
                )
                return@observe
            }

            // The trailing lambda binds to the confirm parameter, so updateMod runs only when the
            // user presses OK.
            showDialogWithDefaults(
                title = R.string.common_info,
                message = R.string.common_update_content_message
            ) {
                viewModel.updateMod()
            }


        }

        // For example, 5 shows the plural text with the coin label and 5; 1 or 0 use the singular
        // text with no count; a negative count shows only the coin label.
        viewModel.remainingCount.observe(viewLifecycleOwner) { remainingCount ->
            if (remainingCount >= 0) {
                val base = getString(R.string.common_coin)

                val text = if (remainingCount > 1) {
                    getString(mini.moon.core.R.string.common_coins_plural, base, remainingCount)
                } else {
                    getString(mini.moon.core.R.string.common_coins_singular, base)
                }

                binding.btnRemainAmount.text = text
            } else {
                val base = getString(R.string.common_coin)
                binding.btnRemainAmount.text = base
            }
        }


        // The mod type is read once, when observers are registered, so if content is not loaded
        // yet, neither the building nor the skin observers are added.
        viewModel.contentLiveData.value?.let {
            when (it.mod) {
                ModType.BUILDING -> {
                    viewModel.items.observe(
                        viewLifecycleOwner
                    ) { list ->
                        guideAdapter.submitList(list)
                    }
                }

                ModType.SKIN -> {

                    // Each new cover bitmap replaces the GL surface's background.
                    viewModel.coverBitmap.observe(
                        viewLifecycleOwner
                    ) {
                        binding.flSkinGLSurface.background =
                            it.let { BitmapDrawable(resources, it) }
                        // The 3D preview draws the same skin.
                        CallbackDispatcher(this, 0).invoke(it)
                    }

                    viewModel.skinEvent.observe(viewLifecycleOwner) {

                        // The skin opens in the launcher screen (after its ad) once content is
                        // loaded.
                        viewModel.contentLiveData.value?.let { data ->
                            requestInterstitial()
                        }
                    }
                }

                else -> {}
            }
        }

        observe()

    }


}
