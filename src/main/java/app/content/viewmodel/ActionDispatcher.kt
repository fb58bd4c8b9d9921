/*
 * Routes one (Any?) -> Any? call to one of nine actions chosen by kind, and each branch casts
 * target to the type it expects, so a kind paired with the wrong target throws ClassCastException.
 * Most branches act on a fragment, view model or view and return Unit. Kind 1 returns a mapped
 * list and kind 6 returns a Boolean. Every kind outside 0 to 7 falls through to the database
 * assignment.
 */
package app.content.viewmodel

import android.os.Bundle
import app.ads.getAnalytics
import coin.checkout.CheckoutViewModel
import app.data.DatabaseOwner
import app.ui.binding.ToolListBinding as ModFragmentBinding
import app.db.DatabaseHolder
import app.recommended.HomeFragment
import app.introduction.IntroductionFragment
import app.launcher.GameLauncherFragment
import content.list.ContentListViewModel
import app.model.HomeUiModel
import app.model.PackUiModel
import packs.ui.PacksFragment
import mini.tools.mcpemods.R
import mini.tools.mcpemods.presentation.widget.DownloadView

/**
 * Single-argument action whose behaviour is picked by [kind].
 */
class ActionDispatcher(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as ContentDetailFragment).showFullscreenAd()
            Unit
        }
        1 -> (target as ContentListViewModel).contentMapper.mapList(arg as List<*>)
        2 -> {
            val frag = target as GameLauncherFragment
            // Counts above one take the plural string: arg 3 gives the plural text, while 1, 0 or
            // a negative count take the singular one.
            val label = if (arg as Int > 1) {
                frag.getString(R.string.remain_amount_plural, arg)
            } else {
                frag.getString(R.string.remain_amount_singular, arg)
            }
            (frag.binding!! as ModFragmentBinding).buttonThree.text = label
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as HomeFragment).homeAdapter.value.submitItems(arg as List<HomeUiModel?>)
            Unit
        }
        4 -> {
            val packsFrag = target as PacksFragment
            val downloadedPack = PackUiModel(
                id = 9005,
                name = "Downloaded",
                mod = packsFrag.viewModel.type
            )
            packsFrag.openPack(downloadedPack)
            Unit
        }
        5 -> {
            (target as DownloadView).onClickDownload?.invoke()
            Unit
        }
        // True once arg reaches the checkout minimum: with minCount 5, arg 5 gives true and arg 4
        // gives false.
        6 -> (arg as Int) >= (target as CheckoutViewModel).state.minCount
        7 -> {
            val introFrag = target as IntroductionFragment
            // The introduction finishes before the skip click is logged with an empty bundle.
            introFrag.finishIntroduction()
            val analytics = getAnalytics(introFrag.requireContext())
            val bundle = Bundle()
            analytics.tracker().logEvent(bundle, "click_introduction_skip")
            Unit
        }
        else -> {
            (target as DatabaseOwner).database = arg as DatabaseHolder
            Unit
        }
    }
}
