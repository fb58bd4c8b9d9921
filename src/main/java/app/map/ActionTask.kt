/*
 * Bundles unrelated deferred actions into one function object. The kind fixed at construction
 * decides, on each invoke, how payload is cast and which call runs. MapTileMapper passes itself
 * with kind 0 to LazyFactory.create, so its restricted-content config is read only when first
 * needed. Results come back as Any?, with Unit for the kinds that only have side effects, so the
 * receiver must know which type to expect.
 */
package app.map

import android.content.Context
import android.os.Bundle
import app.ads.ThreadFrameAdapter as ShareAnalytics
import app.content.viewmodel.ContentDetailFragment
import app.language.LanguageActionHandler as BuilderAction
import kotlinx.serialization.PolymorphicSerializer
import app.recommended.RecommendedAppsAdapter
import app.serialization.PluginDescriptor
import app.ui2.BaseFragment2
import com.startapp.sdk.internal.dl
import descriptors.ContextualDescriptor
import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptors
import dimens.DimensionUtils
import functions.LazyFactory
import hashing.DescriptorHashes
import mini.moon.ads.AdLoader2 as AdLoader
import mini.moon.analytics.notification.MiniFirebaseMessagingService
import mini.moon.core.presentation.ui.common.IntentActivity
import notifications.NotificationHelper
import packs.ui.PacksFragment
import scope.ScopeComponent
import billing.BillingRepository
import database.DatabaseDriver as SqlDriver
import org.koin.android.ext.android.inject

// Runs the deferred action selected by kind against payload.
class ActionTask(val payload: Any, val kind: Int) : () -> Any? {

    /**
     * The owner is cast to BaseFragment2 here, so any other ScopeComponent throws at construction
     * rather than at invoke; kind 10 then logs share_not_now for that fragment.
     */
    constructor(owner: ScopeComponent) : this(owner as BaseFragment2<*, *>, 10)

    /**
     * The unchecked cast is the Array<Any?> in kind 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {

        // Each kind casts payload to its own type, so a mismatched payload throws
        // ClassCastException. Any kind outside 0 to 12 goes to else and expects an
        // SqlDriver (DatabaseDriver).
        return when (kind) {
            0 -> {
                (payload as MapTileMapper).remoteConfigRepo.restrictedContent
            }

            1 -> {
                val serializer = payload as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no element descriptors, then wraps it
                // in a ContextualDescriptor tied to the serializer's baseClass.
                val descriptor = SerialDescriptors.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.Open,
                    arrayOf<SerialDescriptor>(),
                    BuilderAction(serializer, 0)
                )
                ContextualDescriptor(
                    descriptor,
                    serializer.baseClass
                )
            }
            2 -> {
                val fragment = payload as ContentDetailFragment
                val activity = fragment.activity
                // A fragment with no activity skips the purchase and yields Unit; only an attached
                // fragment resolves the Koin-injected BillingRepository.
                if (activity != null) {
                    val repository = fragment.inject<BillingRepository>().value
                    repository.launchPurchase(activity, "content")
                }
                Unit
            }

            3 -> {
                (payload as PluginDescriptor).let {
                    // Reading childDescriptors.value forces the child descriptors before they are
                    // hashed together with the descriptor.
                    DescriptorHashes.hash(it, it.childDescriptors.value)
                }
            }
            4 -> {
                val context: Context = (payload as RecommendedAppsAdapter.AppViewHolder).itemView.context
                DimensionUtils.forContext(context)
            }
            5 -> {
                (payload as PacksFragment).viewModel.refresh()
                Unit
            }
            6 -> {
                // Each invoke builds a new AdLoader on the given context.
                AdLoader(payload as Context)
            }

            7 -> {
                LazyFactory.fromArray(payload as Array<Any?>)
            }

            8 -> {
                dl.j(payload as dl)
            }

            9 -> {
                (payload as IntentActivity).intent.getStringExtra("arg_custom_full_back_ad_unit")
            }

            10 -> {
                val tracker = ShareAnalytics.buildFromContext((payload as BaseFragment2<*, *>).appContext())
                val bundle = Bundle()
                // The bundle is left empty, so only the event name is logged.
                tracker.logger().logEvent(bundle, "share_not_now")
                Unit
            }

            11 -> {
                NotificationHelper(payload as MiniFirebaseMessagingService)
            }

            12 -> {
                // Kind 12 does nothing beyond returning Unit.
                Unit
            }
            else -> {
                (payload as SqlDriver).open(":memory:")
            }
        }
    }
}
