/*
 * Second Runnable dispatcher keyed by kind, this time over a single target. Kind 0 opens
 * UtilityFragment from a HomeFragment, and kind 1 picks the screen that follows
 * BaseSplashActivity. Kind 15 keeps a dropdown's end icon in step with its popup, and most other
 * kinds call one method on target or pass it to a helper. Casts happen in run(), so a wrong target
 * type fails only when it runs.
 */
package app.recommended

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager as D_2

import com.applovin.impl.sdk.k_2
import com.applovin.impl.y3_2
import com.ironsource.cj
import com.ironsource.el
import com.ironsource.hd
import com.ironsource.hl
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.nq
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.vungle.ads.internal.util.q_2

import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.presentation.ui.main.MainActivity

import app.base.BaseApplication
import app.introduction.IntroductionFragment
import app.language2.LanguageParameters
import app.language3.LanguageFragment
import app.list.UtilityFragment
import app.ui2.BaseSplashActivity
import tasks.PendingTask
import textfield.DropdownMenuDelegate

/**
 * Runs one of several deferred actions, selected by [kind], on [target].
 */
class StartupRouter(val target: Any, val kind: Int) : Runnable {

  /**
   * The suppression covers the cast of target to a function type in kind 14.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val starter = IntentActivity.FragmentIntentFactory
        // Returns without navigating when the fragment has no context, so requireContext below
        // does not throw.
        val fragment = (target as HomeFragment).takeIf { it.context != null } ?: return
        val context = fragment.requireContext()
        fragment.startActivity(
          starter.createIntent(
            context = context,
            fragment = UtilityFragment::class.java,
            statusBarColorRes = R.color.bg_utility_fragment
          )
        )
      }
      // Routing order: with first setup disabled, go to MainActivity. Otherwise show the language
      // screen if language is on all the time, or on for first open and not yet selected. Failing
      // that, show the introduction if it is on all the time, or on for first open and not yet
      // shown; else go to MainActivity. For example, all-time language false, first-open language
      // true and no language selected reaches LanguageFragment.
      1 -> {
        val activity = target as BaseSplashActivity<*>
        val model = activity.configState.value
        if (model.disabledFirstSetup) {
          BaseApplication.instance!!
          activity.startActivity(Intent(activity, MainActivity::class.java))
        } else {
          val core = activity.coreRemoteConfigRepo.value
          val languageAllTime = core.isLanguageAllTimeEnabled()
          val starter = IntentActivity.FragmentIntentFactory
          if (!languageAllTime) {
            val languageFirstOpen = core.isLanguageFirstOpenEnabled()
            val market = activity.marketingRepository.value
            if (!languageFirstOpen || market.isLanguageSelected()) {
              val introductionAllTime = core.isIntroductionAllTimeEnabled()
              // Introduction all-time enabled wins regardless of whether it was shown; the
              // first-open flag only counts while isIntroductionShown is false.
              if (introductionAllTime || (core.isIntroductionFirstOpenEnabled() && !market.isIntroductionShown())) {
                val fragment = IntroductionFragment::class.java
                activity.startActivity(
                  starter.createIntent(
                    context = activity,
                    fragment = fragment,
                    statusBarColorRes = R.color.bg_introduction_fragment
                  )
                )
                // Finishing and returning here keeps the shared finish() at the end from being
                // reached a second time.
                activity.finish()
                return
              }
              BaseApplication.instance!!
              activity.startActivity(Intent(activity, MainActivity::class.java))
              activity.finish()
              return
            }
          }
          // Reached when language is enabled all the time, or enabled on first open with no
          // language selected yet.
          val fragment = LanguageFragment::class.java
          val parameters = LanguageParameters(true)
          val arguments = bundleOf(
            "arg_language_parameters" to parameters
          )
          activity.startActivity(
            starter.createIntent(
              context = activity,
              fragment = fragment,
              args = arguments,
              statusBarColorRes = R.color.bg_language_fragment
            )
          )
        }
        // Closes the splash after the disabled-setup path and the language path.
        activity.finish()
      }
      2 -> {
        val controller = target as androidx.fragment.app.f_2.g_2
        D_2.isLoggingEnabled(2)
        val iterator = controller.c.iterator()
        while (iterator.hasNext()) {
          val info = iterator.next() as androidx.fragment.app.f_2.h_2
          // Each entry's a.c receives the controller itself, one call per entry in iteration
          // order.
          info.a.c(controller)
        }
      }
      3 -> com.applovin.impl.adview.a_2.m(target as com.applovin.impl.adview.a_2)
      4 -> k_2.l(target as k_2)
      5 -> y3_2.t(target as y3_2)
      6 -> cj.e(target as cj)
      7 -> el.k(target as el)
      8 -> hd.N(target as hd)
      9 -> hl.k(target as hl)
      10 -> nq.k(target as nq)
      11 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
      12 -> com.vungle.ads.internal.executor.f_2.c(target as com.vungle.ads.internal.executor.f_2)
      13 -> com.vungle.ads.internal.presenter.e_2.e(target as com.vungle.ads.internal.presenter.e_2)
      14 -> q_2.b(target as () -> Unit)
      15 -> {
        val popup = target as DropdownMenuDelegate
        // Reads the popup's visibility once and applies the same value to the end icon and
        // popupShowing, so the two stay equal.
        val show2 = popup.autoCompleteTextView.isPopupShowing()
        popup.updateEndIcon(show2)
        popup.popupShowing = show2
      }
      16 -> (target as IntroductionFragment).goToMain()
      17 -> (target as PendingTask).perform()
      else -> TestSuiteActivity.d(target as TestSuiteActivity)
    }
  }
}
