/*
 * Builds the onboarding pager screen. updateViews fills the pager with one SlideFragment per slide
 * from the view model and wires the page indicator, the skip and next buttons and back press, then
 * preloads the "full_home" interstitial. Continuing goes through onContinueClicked, which either
 * shows that interstitial or goes straight to goToMain. goToMain starts MainActivity and closes
 * the hosting activity, so it is the only way off this screen.
 */
package app.introduction

import ads.AdUtils
import app.analytics.AppMetricaHandler
import app.binding.OnboardingBinding
import app.config.ConfigManager
import app.content.viewmodel.ClickAction
import app.logging.AppLogger
import app.pager.PageChangeListener
import app.pager.PagerAdapter
import app.slide2.SlideFragment
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import app.ui2.ExitHandler
import app.ui2.Navigable
import app.ads.ViewClickHelper
import me.relex.circleindicator.fgSize
import mini.moon.ads.AdManager as InterstitialManager
import mini.moon.core.R
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import repo.CoreRemoteConfigRepo
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class IntroductionFragment : BaseFragment2<OnboardingBinding, IntroductionViewModel>() {
    /**
     * The JVM name keeps this Lazy property's getter from clashing with the getViewModel()
     * override, which has the same signature; introViewModel delegates to it.
     */
    @get:JvmName("getViewModelLazy")
    val viewModel = viewModel<IntroductionViewModel>()
    private val introViewModel by viewModel
    private val remoteConfigRepo by inject<CoreRemoteConfigRepo>()
    /**
     * Created on first use, backed by childFragmentManager so the slide fragments belong to this
     * fragment.
     */
    private val pagerAdapter by lazy {
        PagerAdapter(childFragmentManager)
    }

    override val layoutResId: Int
        get() = R.layout.core_introduction_fragment

    override fun getViewModel(): BaseViewModel = introViewModel

    override fun updateViews() {
        binding.adView.load("native_core", "banner_core", true)
        if (remoteConfigRepo.isIntroductionExtraScreenEnabled()) {
            defaultSlides
        }
        // The skip button shows only when the "full_home" unit is disabled; otherwise users must
        // go through the next button and its interstitial.
        binding.skipButton.visibility =
            if (!ConfigManager.getInstance(requireContext()).isUnitEnabled("full_home")) View.VISIBLE else View.GONE
        // Slide order here is the pager order, taken from the remote-config ids the view model
        // resolved.
        introViewModel.slides.forEach { slide ->
            pagerAdapter.addFragment(SlideFragment.newInstance(slide))
        }
        // Only the last page widens the indicator: with 4 slides, position 3 uses indicator_width
        // and positions 0 to 2 use dot_size.
        binding.viewPager.addOnPageChangeListener(
            PageChangeListener(
                onPageSelected = { position ->
                    binding.pageIndicator.fgSize = resources.getDimensionPixelSize(
                        if (position == pagerAdapter.count - 1) R.dimen.indicator_width else R.dimen.dot_size
                    )
                }
            )
        )
        // Keeps up to three pages on each side of the current one alive, so swiping back and forth
        // does not recreate the slides.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter
        // The indicator is attached after the adapter is set so it can read the page count.
        binding.pageIndicator.setViewPager(binding.viewPager)
        ViewClickHelper.setOnSingleClickListener(binding.skipButton) { goToMain() }
        ViewClickHelper.setOnSingleClickListener(binding.nextOrStartButton, ClickAction(this, 4))
        // Back press shows the native ad dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    InterstitialManager.getInstance(this@IntroductionFragment.requireContext())
                    InterstitialManager.showNativeKeyDialog(
                        this@IntroductionFragment.parentFragmentManager,
                        "native_core"
                    )
                }
            }
        )
        // Preloads the interstitial so it can be ready when onContinueClicked asks to show it.
        InterstitialManager.getInstance(requireContext()).loadInterstitial(
            requireActivity(), "full_home"
        )
        defaultSlides
        AppLogger.logLogEvent(requireContext(), "view_introduction")
        AppLogger.logAppCheckEvent(requireContext(), "view_introduction", null)
    }

    /**
     * When AdUtils says no ad may be shown, goes to the main screen at once; otherwise goToMain
     * runs from the interstitial's completion callback.
     */
    fun onContinueClicked() {
        with(ConfigManager.getInstance(requireContext())) {
            if (!AdUtils.canShowAd(requireContext(), "full_home")) {
                return goToMain()
            }
            // Both counters on the shared ConfigManager are set to zero right before this
            // interstitial is shown.
            lastShowTime = 0L
            showCount = 0
            AdUtils.showInterstitial(requireActivity(), "full_home") {
                goToMain()
            }
        }
    }

    /** Start on the last page: the interstitial, then the main screen. */
    fun finishIntroduction() = onContinueClicked()

    /**
     * Requires an attached fragment for requireContext; the later context?.run block is skipped
     * when the context is null.
     */
    fun goToMain() {
        ConfigManager.getInstance(requireContext())
            .apply {
                // Runs only when a saved config exists, and resets lastShowTime only when its
                // applovin test mode is explicitly true.
                loadSavedConfig()?.run {
                    if (applovin?.isTestMode == true)
                        this@apply.lastShowTime = 0L
                }
            }
        context?.run {
            introViewModel.marketingRepo.markIntroductionShown()
            AppMetricaHandler.getInstance()
            this@IntroductionFragment.startActivity(Intent(this, MainActivity::class.java))
            if (this@IntroductionFragment.activity is Navigable) {
                (this@IntroductionFragment.activity as ExitHandler?)!!.prepareExit()
            }
            // Hosts that are Navigable close with their own animation; any other host is finished
            // plainly.
            if (this@IntroductionFragment.activity is Navigable) {
                (this@IntroductionFragment.activity as? Navigable)?.finishWithAnimation()
            } else {
                activity?.finish()
            }
        }
    }
}
