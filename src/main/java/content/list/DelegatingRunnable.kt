/*
 * A Runnable that dispatches on caseId to one of eleven actions, each casting target and argument
 * to the types that case needs. Case 0 is the one used in this package: ContentListFragment passes
 * it to AdManager.showFullAd with itself and the tapped item, and running it opens the detail
 * screen. Every other case forwards the pair unchanged to a static method on an SDK class. The
 * casts are checked only when run executes, so a wrong pairing throws ClassCastException then.
 */
package content.list

import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.model.ContentUiModel
import app.content.viewmodel.ContentDetailFragment
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.ironsource.el
import com.ironsource.fv
import com.ironsource.hp
import com.ironsource.rq
import com.ironsource.sv
import com.ironsource.x5_2
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayAdInfo
import mini.moon.core.presentation.ui.common.IntentActivity

// Shared runnable: the case id selects which target/argument action runs.
class DelegatingRunnable(
    val caseId: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val fragment = target as ContentListFragment
                val context = fragment.context
                // context is null once the fragment is detached, for example if the user left
                // before the ad finished; in that case nothing happens, so startActivity is never
                // called on a detached fragment.
                if (context != null) {
                    // mod is read from the view model when the runnable runs, not when the item
                    // was tapped.
                    val mod = fragment.getViewModel().mod
                    val content = argument as ContentUiModel
                    // IntentActivity hosts ContentDetailFragment, which receives the mod and the
                    // item under the keys "arg_mod" and "arg_content".
                    fragment.startActivity(
                        IntentActivity.newIntent(
                            context,
                            ContentDetailFragment::class.java,
                            bundleOf("arg_mod" to mod, "arg_content" to content)
                        )
                    )
                }
            }

            // Cases 1 to 9 and the else branch only cast and forward; the argument type of each
            // case must match what the caller passed.
            1 -> com.applovin.impl.adview.a_2.a((target as com.applovin.impl.adview.a_2), (argument as MotionEvent))

            2 -> l2_2.I((target as AppLovinBidTokenCollectionListener), (argument as String))

            3 -> MaxFullscreenAdImpl.c((target as MaxFullscreenAdImpl), (argument as String))

            4 -> com.applovin.impl.sdk.k_2.a((target as com.applovin.impl.sdk.k_2), (argument as AppLovinSdk.SdkInitializationListener))

            5 -> AppLovinAdapterAdViewListener.a((target as AppLovinAdapterAdViewListener), (argument as AppLovinAd))

            6 -> el.i((target as LevelPlayAdInfo), (argument as el))

            7 -> fv.e((target as fv), (argument as hp))

            8 -> rq.b((target as RewardedAd), (argument as rq))

            9 -> x5_2.L((target as x5_2), (argument as sv))

            else -> com.vungle.ads.internal.ui.c_2.a((target as com.vungle.ads.internal.ui.c_2), (argument as WebView))

        }
    }
}
