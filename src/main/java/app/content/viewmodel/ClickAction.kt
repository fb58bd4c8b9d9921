/*
 * Single-argument callback whose kind code selects what happens for the stored target. The options
 * are back navigation, stepping or finishing an introduction pager, firing a download view's click
 * lambda, opening pack search, replacing list items, or the detail screen's remaining-amount
 * click. Several branches log an analytics event with an empty bundle and return Unit. Kind 1 and
 * the fallback instead return the result of the call they make.
 */
package app.content.viewmodel

import android.os.Bundle
import analytics.AnalyticsBuilder.Companion.buildFromContext
import app.binding.OnboardingBinding
import app.introduction.IntroductionFragment
import app.introduction.IntroductionViewModel
import list.ListViewModel
import mini.tools.mcpemods.presentation.widget.DownloadView
import packs.ui.PacksFragment
import app.list.BaseUtilityFragment as ListFragment

class ClickAction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val b1 = target
        when (kind) {
            5 -> {
                val b = b1 as ListFragment<*>
                b.onBackClick()
                return Unit
            }
            4 -> {
                val b = b1 as IntroductionFragment
                val c = b.binding!!
                // The last page, whose index is the page count minus one, finishes the
                // introduction; any other page advances by one. For example, with 3 pages, index 2
                // finishes and index 0 moves to 1.
                if ((c as OnboardingBinding).viewPager.currentItem == (((b.viewModel as Lazy<*>).value as IntroductionViewModel).pages).size - 1) {
                    b.finishIntroduction()
                    val context = b.requireContext()
                    if (context != null) {
                        val analytics = buildFromContext(context)
                        val bundle = Bundle()
                        analytics.tracker().logEvent(bundle, "click_introduction_start")
                    }
                } else {
                    val k = b.binding!! as OnboardingBinding
                    val i = (b.binding!! as OnboardingBinding).viewPager.currentItem + 1
                    k.viewPager.setCurrentItem(i)
                    val context = b.requireContext()
                    if (context != null) {
                        val analytics = buildFromContext(context)
                        val bundle = Bundle()
                        analytics.tracker().logEvent(bundle, "click_introduction_next")
                    }
                }
                return Unit
            }
            3 -> {
                val onDownloadClick = (b1 as DownloadView).onClickDownload
                // A null click lambda is skipped silently.
                if (onDownloadClick != null) {
                    onDownloadClick.invoke()
                }
                return Unit
            }
            2 -> {
                val b = b1 as PacksFragment
                val context = b.requireContext()
                if (context != null) {
                    val analytics = buildFromContext(context)
                    val bundle = Bundle()
                    // The search-click event is logged before search opens.
                    analytics.tracker().logEvent(bundle, "click_search_input")
                }
                b.openSearch()
                return Unit
            }
            1 -> {
                val b = b1 as ListViewModel
                // Returns whatever the update returns. A non-list argument fails the cast.
                return b.items.update(o as List<*>)
            }
            0 -> {
                val b = b1 as ContentDetailFragment
                b.onRemainAmountClicked()
                val context = b.requireContext()
                if (context != null) {
                    val analytics = buildFromContext(context)
                    val bundle = Bundle()
                    analytics.tracker().logEvent(bundle, "detail_click_remain_amount")
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 5 lands here and returns the target's own call result for
                // the argument.
                val config = o as w0.b_2
                return (b1 as w0.p_2).g(config)
            }
        }
    }
}
