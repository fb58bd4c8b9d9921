/*
 * Shows one content item and installs it into the game. setupViews and observeViewModel branch on
 * the same content.mod, so the controls revealed for BUILDING or SKIN are the ones those observers
 * later fill or toggle. For other types, installPack turns the item into a file, shares it through
 * FileProvider in an app chooser, and reports the outcome to the view model. For skins the view
 * model builds the pack, and SkinInstallResultHandler opens the chooser when
 * MakeSkinPack.resultEvent delivers the file. When the usage limit refuses a request,
 * installFailedEvent opens the reward dialog, and chooserLauncher's result credits the reward and
 * lets the held-back request run.
 */
package app.launcher

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.work.WorkManager
import app.home.listeners.SubscriptionViewModel as AdManager
import app.home.listeners.ViewModelBinder
import analytics.ErrorReporter
import purchase.PurchaseViewModel as SubscriptionViewModel
import app.ads.ModType
import analytics.AnalyticsLogger
import app.ads.UrlBuilder.buildUniqueName as uniqueWorkName
import app.ui.binding.ToolListBinding
import app.guide.GuideAdapter
import app.message.MessageDisplay as InstallHost
import app.content.viewmodel.ActionHandler
import app.config.ConfigManager
import content.list.DelegatingInvoker
import org.koin.core.parameter.ParametersHolder
import locale.LocaleManager
import mini.moon.ads.AdManager as Ads
import mini.moon.rating.RateAppSheet
import androidx.core.os.bundleOf
import android.content.Context
import androidx.core.net.toFile
import app.map.MapTileMapper
import app.reward.MiniRewardRequest as RewardDialogConfig
import app.reward.MiniRewardResult
import app.reward.RewardStatus
import app.reward.RewardDialogLauncher.show as launchRewardFlow
import repo.AppStateRepo
import app.ads.setSafeOnClickListener as debounceClick
import app.ui2.BaseFragment2
import app.usage.LimitedUsageManager
import mini.tools.mcpemods.R
import mini.tools.mcpemods.data.worker.MakeSkinPack
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import mini.moon.common.R as CommonR
import mini.moon.core.R as CoreR

/**
 * Shows one content item and installs it; the layout and install path depend on
 * viewModel.content.mod, with BUILDING and SKIN handled specially.
 */
class GameLauncherFragment : BaseFragment2<ToolListBinding, GameLauncherViewModel>(), InstallHost,
    ViewModelBinder {
    override val layoutResId: Int
        get() = R.layout.game_launcher_fragment

    /**
     * The property getter is renamed on the JVM because getViewModel() below would otherwise have
     * the same JVM signature as it.
     */
    @get:JvmName("getLauncherViewModel")
    val viewModel: GameLauncherViewModel by viewModel(parameters = {
        DelegatingInvoker(this, 2).invoke() as ParametersHolder
    })

    override fun getViewModel(): GameLauncherViewModel = viewModel
    private val packBuilder: MapTileMapper by inject()
    /**
     * Only the BUILDING branches in setupViews and observeViewModel read the value, so other
     * content types never create the adapter.
     */
    val guideAdapter = lazy(LazyValueSupplier(this, 0)) as Lazy<GuideAdapter>

    override val rewardController: AppStateRepo by inject()
    override val adManager: AdManager by viewModel()
    override val purchaseManager: SubscriptionViewModel by viewModel()
    private val downloadTracker: LimitedUsageManager by inject()

    /**
     * Activity result launchers must be registered before the fragment is started, so they are
     * created as property initializers; each one refreshes when the launched screen returns.
     * The reward screen's result grants the uses the reward dialog offers when the ad was watched,
     * then runs the request the usage limit held back (CallbackAdapter).
     */
    private val chooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A missing result intent or extra makes the status null, which counts as not
            // successful, so no uses are added.
            if (it.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result")?.status == RewardStatus.SUCCESS)
                downloadTracker.addReward(viewModel.rewardAmount, viewModel.remainingUsage)
            // This runs whether or not the reward succeeded; the callback decides what the outcome
            // means.
            CallbackAdapter(this, 0).onActivityResult(it)
            refresh()
        }
    private val saveLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            refresh()
        }

    private val gamePickLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            refresh()
        }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun setupViews() {
        binding.run {
            // A null mod falls into else, like any type other than BUILDING or SKIN, and keeps the
            // default layout.
            when(viewModel.content.mod){
                ModType.BUILDING -> {
                    binding.toolList.apply {
                        isVisible = true
                        adapter = guideAdapter.value
                    }
                }

                // footerText and buttonSix start visible here, but the progressText observer hides
                // them again while no saved picture exists.
                ModType.SKIN -> {
                    binding.apply {
                        descriptionText.isVisible = true
                        buttonFive.isVisible = true
                        footerText.isVisible = true
                        buttonSix.isVisible = true
                    }
                }

                else -> {}
            }

            toolbar.setTitle(viewModel.content.name)
            toolbar.setOnStartIconClick {
                closeScreen()
            }
            buttonThree.debounceClick {
                showRewardDialog()
            }

            buttonOne.debounceClick(ActionHandler(1, this@GameLauncherFragment))
            // The same listener type with the same argument backs openGame(), so the button and
            // startGame() behave alike.
            buttonTwo.debounceClick(OpenMinecraftListener(this@GameLauncherFragment, 1))
            // The skin handlers are attached only when the skin controls are shown; argument 1
            // goes with buttonFive, as in saveToGallery(), and 0 with buttonSix, as in viewSkin().
            if (viewModel.content.mod == ModType.SKIN) {
                buttonFive.debounceClick(SkinClickHandler(this@GameLauncherFragment, 1))
                buttonSix.debounceClick(SkinClickHandler(this@GameLauncherFragment, 0))
            }
            adContainer.load("native_bottom_launcher", "banner_launcher", true)
            ErrorReporter.logEvent(
                requireContext(),
                "view_launcher"
            )
            ErrorReporter.logEventWithParams(requireContext(), "view_launcher", null)
        }
    }


    override fun observeViewModel() {
        // Both parents' observers are installed: the base fragment's first and ViewModelBinder's
        // last, around this screen's own.
        super<BaseFragment2>.observeViewModel()
        viewModel.installSuccessEvent.observe(viewLifecycleOwner) {
            onInstallSuccess()
        }
        // The open-game label and button follow the installed flag on each content state.
        viewModel.contentState.observe(viewLifecycleOwner,
            OpenGameVisibilityUpdater(this)
        )
        if (viewModel.content.mod == ModType.BUILDING) {
            // Each emission of contentItems fills the guide list.
            viewModel.contentItems.observe(viewLifecycleOwner) {
                guideAdapter.value.submitItems(it)
            }
        }else if (viewModel.content.mod == ModType.SKIN) {
            // The saved picture's uri: view skin shows once there is one.
            viewModel.progressText.observe(viewLifecycleOwner) {
                // An empty or blank string hides both views; any other text shows them.
                binding.footerText.isVisible = it.isNotBlank()
                binding.buttonSix.isVisible = it.isNotBlank()
            }
            // This observer is tied to the view's lifecycle, so results are delivered only while
            // a view exists.
            MakeSkinPack.resultEvent.observe(viewLifecycleOwner, SkinInstallResultHandler(this)::invoke)
            // The unique name is built from "mcpe_mods" and this item's fileStamp, so only the
            // work for this item's file is observed.
            val work = WorkManager.getInstance(requireContext())
                .getWorkInfosForUniqueWorkLiveData(uniqueWorkName("mcpe_mods", viewModel.fileStamp))
            work.observe(viewLifecycleOwner, SkinSaveResultHandler(this, 0)::invoke)

        }
        // Every change of the limit recomputes whether it has been reached.
        viewModel.usageLimit.observe(viewLifecycleOwner){
            viewModel.updateLimitReached()
        }
        // The remain button tells how many uses are left.
        viewModel.remainingUsage.observe(viewLifecycleOwner){ remaining ->
            binding.buttonThree.text = if (remaining > 1) getString(R.string.remain_amount_plural, remaining)
            else getString(R.string.remain_amount_singular, remaining)
        }
        // A request the usage limit refused asks for a reward, then runs (chooserLauncher).
        viewModel.installFailedEvent.observe(viewLifecycleOwner) {
            showRewardDialog()
        }
        // ViewModelBinder's observers are attached after this screen's own.
        super<ViewModelBinder>.observe()
    }

    /**
     * Rewarded is tried before interstitial. The two prefixes exclude each other, so at most one
     * ad is shown. For example, "full_launcher" fails the "reward_" test and shows an interstitial
     * only if its unit is enabled; otherwise this returns false.
     */
    fun showAdIfEnabled(placement: String): Boolean {
        if (rewardController.isRewardedEnabled(placement)) {
            showRewarded(placement)
            return true
        }
        if (rewardController.isInterstitialEnabled(placement)) {
            showInterstitial(placement)
            return true
        }
        return false
    }

    /** Rewarded and interstitial placements are told apart by their config key ("reward_", "full_"). */
    private fun AppStateRepo.isRewardedEnabled(placement: String) =
        placement.startsWith("reward_") && ConfigManager.getInstance(requireContext()).isUnitEnabled(placement)

    private fun AppStateRepo.isInterstitialEnabled(placement: String) =
        placement.startsWith("full_") && ConfigManager.getInstance(requireContext()).isUnitEnabled(placement)

    fun showRewarded(placement: String) = Ads.getInstance(requireActivity()).showRewarded(requireActivity(), placement)

    fun showInterstitial(placement: String) =
        Ads.getInstance(requireActivity()).loadAndShow(requireActivity(), placement, true, null)

    /**
     * After a finished job: the launcher's ad when the config enables it, with the message shown
     * as a toast. Returns false (nothing shown) otherwise, and the caller shows its own message.
     */
    fun showRewardAd(message: String?): Boolean {
        // "full_launcher" can only pass the interstitial test, so this path shows an interstitial
        // or nothing.
        if (!showAdIfEnabled("full_launcher")) return false
        // A null message still returns true, because the ad was shown.
        if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        return true
    }

    /** A context whose texts are in the language the user saved. */
    fun localizedContext(): Context = get<LocaleManager>().wrapContext(requireContext())

    /** After an install: the success message, then the rate sheet while a rating is due. */
    fun onInstallSuccess() {
        // successMessageRes() here always returns common_success, so the message always shows; a
        // null would skip it.
        successMessageRes()?.let { showMessage(getString(it)) }
        // The rate sheet receives the app name and the title from rateTitle() as arguments.
        if (rewardController.isRateAppDue()) {
            val sheet = RateAppSheet()
            sheet.arguments = bundleOf("appName" to getString(CoreR.string.app_name), "title" to rateTitle())
            sheet.show(childFragmentManager, "RateAppSheet")
        }
    }

    fun installPack() {
        // No chooser opens here for skins; theirs comes from SkinInstallResultHandler once
        // MakeSkinPack.resultEvent fires.
        if (viewModel.content.mod == ModType.SKIN) {
            viewModel.createSkinPack()
            return
        }
        try {
            Toast.makeText(requireContext(), R.string.preparing_content, Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val pack = packBuilder.toModel(viewModel.content)
            // androidx toFile() throws for any uri whose scheme is not file; the catch below turns
            // that into the error toast.
            val file: File = pack.getFileUri(requireContext()).toFile()
            // FileProvider throws if the authority is not declared or the file lies outside its
            // configured paths, which also ends in the catch.
            val uri = FileProvider.getUriForFile(requireContext(), "com.minigames.mcpemods.provider", file)
            // The grant flags let the chosen app open the content uri, which it could not read
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // A null mod gives a null MIME type.
            intent.setDataAndType(uri, viewModel.content.mod?.mimeType)
            // Broadcast sent back when the user picks a target app in the chooser
            val receiver = Intent("selected_app")
            receiver.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            receiver.putExtra("mod_id", viewModel.content.id)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // mod_id with the latest one. FLAG_IMMUTABLE states the mutability that recent Android
            // versions require.
            val pendingIntent = PendingIntent.getBroadcast(
                requireContext(),
                0,
                receiver,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            Intent.createChooser(intent, getString(R.string.choose_minecraft), pendingIntent.intentSender)
            // Passing the intent sender makes the system send the "selected_app" broadcast,
            // carrying the chosen component, once the user picks an app.
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.choose_minecraft),
                    pendingIntent.intentSender
                )
            )
            // Success is reported as soon as the chooser starts, not when the target app finishes
            // importing.
            Toast.makeText(requireContext(), R.string.content_is_ready, Toast.LENGTH_SHORT).show()
            viewModel.onInstallSuccess()
        } catch (e: Throwable) {
            Toast.makeText(requireContext(), R.string.error_install_pack, Toast.LENGTH_SHORT).show()
            viewModel.reportInstallError(e)
        }
    }

    fun showDownloadError(messageRes: Int) {
        // The dialog offers to open this app's own Play Store page, built from the package name,
        // or to cancel without further action.
        showDialogWithResources(
            CoreR.string.common_error_title,
            messageRes,
            CommonR.string.common_open_google_play,
            {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + requireContext().packageName)
                    )
                )
            },
            CommonR.string.common_action_cancel,
            { }
        )
        val context = requireContext()
        // The id map must be mutable because the resolved error text is added under "message";
        // each entry is then logged as a string extra.
        val params = viewModel.content.toIdMap()
        params["message"] = getString(messageRes)
        val analytics = AnalyticsLogger.get(context)
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.events().log(bundle, "error_content_download")
    }

    fun showRewardDialog() {
        val context = requireContext()
        val fragmentManager = childFragmentManager
        val owner = viewLifecycleOwner
        val title = getString(R.string.reward_amount_title)
        // Only amounts above 1 use the plural text, so 1 and 0 both use the singular.
        val message = if (viewModel.rewardAmount > 1) {
            getString(R.string.reward_amount_message_plural, viewModel.rewardAmount)
        } else {
            getString(R.string.reward_amount_message_singular, viewModel.rewardAmount)
        }
        // Only an exact true counts as premium; a LiveData value that is still null is treated as
        // not premium.
        val isPremium = adManager.premiumLiveData.value == true
        // "reward_install" carries the "reward_" prefix used for rewarded placements.
        val config = RewardDialogConfig("download", "reward_install", title, message, isPremium)
        // The held-back request runs from chooserLauncher's result, after the reward screen.
        launchRewardFlow(context, fragmentManager, owner, config, chooserLauncher)
    }

    /**
     * buttonFour serves as the remove-ads button for the base classes.
     */
    override fun removeAdsButton(): View = binding.buttonFour

    override fun onPurchaseSuccess() {}

    override fun rateTitle(): String =
        appContext().getString(
            CommonR.string.rate_app_title_app_name,
            appContext().getString(CoreR.string.app_name)
        )

    override fun successMessageRes(): Int? = R.string.common_success

    /**
     * Gives public access to the same action as tapping buttonTwo.
     */
    fun startGame() = openGame()

    private fun openGame(){
        // A new listener is built with the same argument as buttonTwo's click, and buttonTwo is
        // passed as the clicked view.
        OpenMinecraftListener(this, 1).invoke(binding.buttonTwo)
    }

    private fun viewSkin(){
        // This matches buttonSix's click handler (argument 0).
        SkinClickHandler(this, 0).invoke(binding.buttonSix)
    }

    private fun saveToGallery(){
        // This matches buttonFive's click handler (argument 1).
        SkinClickHandler(this, 1).invoke(binding.buttonFive)
    }
}
