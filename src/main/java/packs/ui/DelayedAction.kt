/*
 * Runs a deferred action chosen by its type code. The target and param were captured when the
 * action was created and are cast to the types that branch needs. Type 0 opens a content list for
 * a tapped pack in a full-screen host activity. Types 1 to 4, and every higher type, pass the two
 * values straight to SDK helpers.
 */
package packs.ui

import android.net.Uri
import android.widget.ImageView
import androidx.core.os.bundleOf
import content.list.ContentListFragment
import app.model.PackUiModel
import com.applovin.impl.s7_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.ironsource.hl
import com.ironsource.nr
import com.ironsource.vl
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import java.lang.ref.WeakReference
import mini.moon.core.presentation.ui.common.IntentActivity

class DelayedAction(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val param: Any?
) : Runnable {
    override fun run() {
        val item = param
        val fragment = target
        when (type) {
            // Type 0 expects a PacksFragment as target and a PackUiModel as param.
            0 -> {
                val packsFragment = fragment as PacksFragment
                // Returns without doing anything when the fragment has no context, such as after
                // it is detached.
                val context = packsFragment.context ?: return
                val modType = packsFragment.viewModel.mod
                val title = (item as PackUiModel).name
                // The pack name is passed both as the title and as the content type, and the
                // keyword is explicitly null.
                val params = bundleOf(
                    "arg_mod" to modType,
                    "arg_title" to title,
                    "arg_content_type" to title,
                    "arg_keyword" to null
                )
                val intent = IntentActivity.createIntent(
                    context, ContentListFragment::class.java, params,
                    customFullBackAdUnit = "full_detail"
                )
                packsFragment.startActivity(intent)
            }

            // Types 1 to 4 and the else branch cast both values and forward them. A mismatched
            // type throws ClassCastException.
            1 -> com.applovin.impl.adview.a_2.p(
                fragment as com.applovin.impl.adview.a_2?,
                item as AppLovinAd?
            )

            2 -> s7_2.a(fragment as s7_2?, item as WeakReference<*>?)

            3 -> ImageViewUtils.f(fragment as Uri?, item as ImageView?)

            4 -> hl.r(fragment as hl?, item as LevelPlayReward?)

            else -> vl.e(fragment as nr?, item as LevelPlayInitListener?)
        }
    }
}
