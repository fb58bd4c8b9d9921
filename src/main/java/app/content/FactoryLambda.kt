/*
 * Produces one of several values on demand, picked by the kind number fixed at construction, from
 * an owner whose type depends on that kind. Each branch casts owner to the type it needs, so
 * pairing a kind with an owner of another type throws ClassCastException when invoke runs. The
 * results range from a DAO and a merged LiveData to a logged event, a width and an analytics
 * instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.content

import android.os.Bundle
import analytics.AnalyticsLogger
import app.ads.ThreadFrameAdapter
import app.callbacks.Action
import app.home.listeners.BillingStatusObserver
import app.home.listeners.PremiumRefreshObserver
import app.home.listeners.SubscriptionViewModel
import app.launcher.GameLauncherFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.startapp.sdk.internal.dl
import dimens.DimensionUtils
import packs.ui.RecommendedAppsAdapter
import mini.tools.mcpemods.data.local.MainDatabase_Impl
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM

class FactoryLambda(
    private val owner: Any,
    private val kind: Int
) : Action {
    /**
     * Kinds 0 to 5 have their own branches, and any other kind, negative ones included, falls to
     * the analytics branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ContentDaoImpl(owner as MainDatabase_Impl)
            1 -> {
                // Merges both premium sources into a single live value.
                val result = MediatorLiveData<Any>()
                val viewModel = owner as SubscriptionViewModel

                val billingSource = viewModel.premiumFromBilling.value as LiveData<Any>
                val billingObserver = BillingStatusObserver(0, viewModel, result)
                // Updates from each source reach the merged result through its own observer, and
                // each observer is given the result so it can set the value.
                result.addSource(billingSource, SubscriptionViewModel.FunctionObserver(billingObserver))

                val prefsSource = viewModel.premiumPreference as LiveData<Any>
                val prefsObserver = PremiumRefreshObserver(viewModel, result)
                result.addSource(prefsSource, SubscriptionViewModel.FunctionObserver(prefsObserver))
                result
            }
            2 -> {
                val ctx = (owner as GameLauncherFragment).requireContext()
                // The log call runs only when a context is returned, and the branch yields Unit
                // either way.
                ctx?.let { context ->
                    val container = ThreadFrameAdapter.buildFromContext(context)
                    val bundle = Bundle()
                    // An empty Bundle is logged under the fixed event name in the call.
                    container.analytics().log(bundle, "download_minecraft_no")
                }
                Unit
            }
            3 -> {
                DimensionUtils.widthDp(
                    (owner as RecommendedAppsAdapter.RecommendedAppViewHolder)
                        .itemView.context
                )
            }
            4 -> {
                (owner as ViewModelStoreOwner).savedStateHandlesVM
            }
            5 -> {
                dl.e(owner as dl)
            }

            else -> {
                // Any kind outside 0 to 5 returns the FirebaseAnalytics instance for the logger's
                // context.
                FirebaseAnalytics.getInstance((owner as AnalyticsLogger).context)
            }
        }
    }
}
