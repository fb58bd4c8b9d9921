/*
 * Routes one (Any?) -> Any? call to one of eight callbacks chosen by kind, casting target for each
 * branch, so a mismatched target throws ClassCastException. The branches cover screen updates,
 * analytics logging and two kotlinx.serialization helpers. Kind 2 returns a String and the others
 * return the result of their action. The file-level suppression lets kind 4 read the element
 * serializers of the internal TripleSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.ads.getAnalytics
import analytics.AnalyticsBuilder as AnalyticsFactory
import app.config.ConfigManager
import app.base.BaseApplication
import app.recommended.HomeFragment
import app.launcher.GameLauncherFragment
import content.list.ContentListViewModel
import app.model.PackUiModel
import packs.ui.PacksFragment
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity

/**
 * Single-argument callback whose action is picked by [kind].
 */
class CallbackDispatcher(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as ContentDetailFragment).run {
                // The bitmap may be null, and the animations stop after it is set either way.
                lazyHelper.value.setBitmap(arg as Bitmap?)
                stopAnimations()
            }
            Unit
        }
        1 -> {
            val adapter = target as ContentListViewModel
            adapter.showItems(arg as List<*>)
            adapter.isLoaded = true
            // The list type goes into the event bundle as a string, one bundle entry per map key,
            // which here is just "type".
            val params = hashMapOf("type" to adapter.type)
            // BaseApplication.instance must already be set, or the !! throws.
            val analytics = AnalyticsFactory(BaseApplication.instance!!).create()
            val bundle = Bundle()
            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }
            analytics.tracker().logEvent(bundle, "on_get_local_list_success")
            Unit
        }
        2 -> {
            val descriptor = target as SerialDescriptor
            val idx = arg as Int
            "${descriptor.getElementName(idx)}: ${descriptor.getElementDescriptor(idx).serialName}"
        }
        3 -> {
            (target as GameLauncherFragment).showRewardDialog()
            Unit
        }
        4 -> {
            val serializers = target as TripleSerializer<*, *, *>
            val builder = arg as ClassSerialDescriptorBuilder
            // Elements are added in the order first, second, third, so their indices 0, 1 and 2
            // follow the triple's components.
            builder.element("first", serializers.aSerializer.descriptor)
            builder.element("second", serializers.bSerializer.descriptor)
            builder.element("third", serializers.cSerializer.descriptor)
            Unit
        }
        5 -> {
            val frag = target as HomeFragment
            val ctx = frag.requireContext()
            ctx.startActivity(Intent(ctx, MiniCoinMainActivity::class.java))
            // The ConfigManager singleton is created on first use, so fetchAll never runs on null.
            if (ConfigManager.instance == null) {
                ConfigManager.instance = ConfigManager(ctx)
            }
            ConfigManager.instance!!.fetchAll()
            val analytics = getAnalytics(frag.requireContext())
            val bundle = Bundle()
            analytics.tracker().logEvent(bundle, "click_coin_balance")
            Unit
        }
        6 -> {
            @Suppress("UNCHECKED_CAST")
            (target as PacksFragment).packsAdapter.value.submitItems(arg as List<PackUiModel>)
            Unit
        }
        else -> (target as () -> Unit).invoke()
    }
}
