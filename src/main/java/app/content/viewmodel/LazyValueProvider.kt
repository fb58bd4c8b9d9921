/*
 * Zero-argument provider whose kind code selects a lazily computed value or an action for the
 * stored target. It can log an uninstall-declined event, read a banner height from remote config,
 * find an ad view, build a list adapter, choose an error message, retry a launcher, or read an
 * error from dialog arguments. Action kinds return Unit. Value kinds can return null when their
 * source is absent.
 */
package app.content.viewmodel

import android.net.ConnectivityManager
import android.os.Bundle
import ads.view.AdContainerView
import base.GameLauncherFragment2
import com.google.android.gms.ads.AdView
import analytics.AnalyticsBuilder.Companion.buildFromContext
import error.CommonError
import error.CommonErrorDialogFragment
import java.util.HashMap
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.recommendation.R
import recommendation.PacksViewModelHolder
import app.remoteconfig.RemoteConfigSource
import app.reward.MiniRewardError
import app.list.BaseUtilityFragment as ListFragment
import app.list.UtilityItemAdapter

class LazyValueProvider(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val b1 = target
        when (kind) {
            0 -> {
                val fragment = b1 as ContentDetailFragment
                val context = fragment.requireContext()
                // The id map, with screen set to detail, exists only when content is loaded;
                // without it, the event is logged with an empty bundle.
                var params: HashMap<String, String>? = null
                val content = fragment.viewModel.content.value
                if (content != null) {
                    params = content.toIdMap()
                    params.put("screen", "detail")
                }
                if (context != null) {
                    val analytics = buildFromContext(context)
                    val bundle = Bundle()
                    if (params != null) {
                        for (entry in params.entries) {
                            bundle.putString(entry.key, entry.value)
                        }
                    }
                    analytics.tracker().logEvent(bundle, "uninstall_no")
                }
                return Unit
            }
            5 -> {
                // A missing config key gives null. The long is narrowed with toInt, so values
                // outside Int range wrap around.
                return ((b1 as PacksViewModelHolder).remoteConfig.value as RemoteConfigSource).getLong("recommended_app_banner_height")?.toInt()
            }
            4 -> {
                // Only the first child is checked; with no child, or a child that is not an
                // AdView, null is returned.
                val childAt = (b1 as AdContainerView).getChildAt(0)
                return if (childAt is AdView) childAt else null
            }
            3 -> {
                val fragment = b1 as ListFragment<*>
                val activity = fragment.requireActivity()
                // The adapter's item clicks go to the fragment's handler through a function
                // reference.
                return UtilityItemAdapter(activity, fragment::onItemClickListener)
            }
            2 -> {
                val activity = b1 as MiniRewardedAdsErrorActivity
                var message = (activity.paramsLazy.value as MiniRewardError).message
                // An explicit message is used as is. Without one, connectivity decides: an active
                // network that is connected or connecting gives the generic error text, and no
                // network gives the network error text.
                if (message == null) {
                    var manager: ConnectivityManager? = null
                    val service = activity.getSystemService("connectivity")
                    // A service of another type leaves the manager null, which counts as no
                    // network.
                    if (service is ConnectivityManager) {
                        manager = service
                    }
                    val activeNetworkInfo = manager?.getActiveNetworkInfo()
                    message = if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                        activity.getString(R.string.error_message)
                    } else {
                        activity.getString(mini.moon.common.R.string.common_network_error_message)
                    }
                }
                return message
            }
            1 -> {
                val fragment = b1 as GameLauncherFragment2
                fragment.retry()
                return Unit
            }
            else -> {
                val arguments = (b1 as CommonErrorDialogFragment).getArguments()
                // Missing arguments or a missing key give null.
                if (arguments != null) {
                    return arguments.getParcelable<CommonError>("arg_common_error")
                }
                return null
            }
        }
    }
}
