/*
 * Single-argument callback that acts by kind: it shows an error dialog for a throwable, opens a
 * favorites pack, feeds a guide adapter, replaces list items, shows an interstitial for the guide,
 * or moves from coin checkout to the coin main screen. Branches that use shared singletons create
 * them on first use. Analytics events are logged only after the visible action has been started.
 */
package app.content.viewmodel

import analytics.AnalyticsBuilder
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui2.BaseBindingActivity
import analytics.AnalyticsBuilder.Companion.buildFromContext
import app.config.ConfigManager
import app.guide.GuideAdapter
import app.launcher.GameLauncherFragment
import list.ListViewModel
import app.content.viewmodel.DeferredCallRunnable as AdResultAction
import mini.moon.ads.AdManager
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity
import app.model.PackUiModel
import packs.ui.PacksFragment
import recommendation.PacksViewModelHolder

class ClickHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        val b1 = target
        when (kind) {
            4 -> {
                val th = p as Throwable
                // A throwable with no message passes null to the dialog.
                val message = th.message
                (b1 as BaseBindingActivity<*, *>).showErrorDialog(message)
                return Unit
            }
            3 -> {
                val fragment = b1 as PacksFragment
                val favorites = fragment.viewModel.favorites
                // Favorites are wrapped in a synthetic pack with fixed id 9004 and the title
                // Favorites, then opened through the regular pack path.
                fragment.openPack(PackUiModel(9004, "Favorites", favorites))
                return Unit
            }
            2 -> {
                val list = p as List<*>
                val value = (b1 as GameLauncherFragment).guideAdapter.value as GuideAdapter
                value.submit(list)
                return Unit
            }
            1 -> {
                val b = b1 as ListViewModel
                return b.items.update(p as List<*>)
            }
            0 -> {
                val fragment: Fragment = b1 as ContentDetailFragment
                val activity = fragment.requireActivity()
                // The kind-0 deferred action is handed to the ad manager as the callback for the
                // full_guide placement, with the boolean flag false.
                val callback = AdResultAction(fragment, 0)
                // The ad manager singleton is created from this activity on first use.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(activity)
                }
                AdManager.instance!!.showInterstitial(activity, "full_guide", false, callback)
                val context = fragment.requireContext()
                if (context != null) {
                    val analytics = buildFromContext(context)
                    val bundle = Bundle()
                    analytics.tracker().logEvent(bundle, "click_guide")
                }
                return Unit
            }
            else -> {
                val activity = b1 as MiniCoinCheckoutActivity
                val intent = Intent(activity, MiniCoinMainActivity::class.java)
                activity.startActivity(intent)
                // The ConfigManager singleton is created lazily and then told a screen opened.
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = ConfigManager(activity)
                }
                ConfigManager.instance!!.notifyScreenOpened()
                // The view model's event parameters are copied, tagged with button get_coins, and
                // each entry becomes a string in the analytics bundle.
                val map = activity.viewModel.eventParams.toHashMap()
                map.put("button", "get_coins")

                val analytics = AnalyticsBuilder(activity).build()
                val bundle = Bundle()
                val it = map.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    bundle.putString(entry.key, entry.value)
                }

                analytics.tracker().logEvent(bundle, "click_get_coins")
                return Unit
            }
        }
    }
}
