/*
 * Each code casts target to one specific type, so a code paired with the wrong target throws
 * ClassCastException inside invoke. Codes 0–3 build a database helper, log and toggle a favorite,
 * refresh marketing data or read consent status. Codes 4–7 pull an intent extra, a navigator or a
 * view from an Android component. Any other code turns a remote-config JSON list into recommended
 * apps that are not installed.
 */
package app.sqlite

import ads.view.AdContainerView
import app.ads.ThreadFrameAdapter as AnalyticsProvider
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import org.koin.core.parameter.parametersOf
import com.google.gson.Gson
import app.consent.GdprConsent
import app.model.ContentUiModel as ContentItem
import app.content.viewmodel.ContentDetailFragment as DetailFragment
import app.content.viewmodel.toggleFavorite
import app.introduction.IntroductionFragment
import java.io.File
import kotlinx.coroutines.launch
import app.ui2.AppViewModel
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.recommendation.ItemRecommendedApp
import navigation.FragmentNavigator
import recommended.ListingSource
import recommended.RecommendedAppsType
import app.remoteconfig.RemoteConfigSource
import app.reward.MiniRewardError
import analytics.ErrorReporter

// Computes one of several values from [target]; [code] selects which one.
class ProviderFunction(val target: Any, val code: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(code) {
            0 -> {
                val openHelper = target as FrameworkOpenHelper
                val name = openHelper.name
                val name1 = openHelper.name
                val callback = openHelper.callback
                val context = openHelper.context

                // A null name goes to the else branch, which SQLiteOpenHelper treats as an
                // in-memory database; a named database with the flag set is placed by absolute
                // path under getNoBackupFilesDir.
                val helper: SQLiteOpenHelper = if (name != null && openHelper.useNoBackupDirectory) {
                    val file = File(context.getNoBackupFilesDir(), name1)
                    FrameworkOpenHelper.Helper(context, file.getAbsolutePath(), FrameworkOpenHelper.DatabaseHolder(), callback)
                } else {
                    FrameworkOpenHelper.Helper(context, name1, FrameworkOpenHelper.DatabaseHolder(), callback)
                }

                // The WAL setting is copied onto the helper before it is returned; nothing here
                // opens the database.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                helper
            }
            1 -> {
                val fragment = target as DetailFragment
                val favorite = fragment.viewModel.contentLiveData.value
                // This is "true" when favoriteInfo is null, "false" when it is set, and "" when no
                // content is loaded yet.
                val addsFavorite = favorite?.let { (it.favoriteInfo == null).toString() } ?: ""

                val context: Context? = fragment.requireContext()
                val data: ContentItem? = fragment.viewModel.contentLiveData.value

                val hashMap = if (data == null) {
                    null
                } else {
                    // The id map gains is_favorite and screen entries, and each entry becomes a
                    // string parameter of the event bundle.
                    val map = data.toIdMap()

                    map["is_favorite"] = addsFavorite
                    map["screen"] = "detail"
                    map
                }

                if (context != null) {
                    val instance = AnalyticsProvider.buildFromContext(context)
                    val bundle = Bundle()

                    if (hashMap != null) {
                        for ((key, value) in hashMap.entries) {
                            bundle.putString(key, value)
                        }
                    }

                    // The event is logged before toggleFavorite runs, so is_favorite describes the
                    // state from before the click.
                    instance.events().logEvent(bundle, "click_content_favorite")
                }

                val viewModel = fragment.viewModel
                viewModel.toggleFavorite()
                Unit
            }
            2 -> {
                (target as AppViewModel).marketingRepo.refresh()
            }
            3 -> {
                val flags = GdprConsent.featureFlags
                GdprConsent.getConsentStatus(target as Context)
            }
            4 -> {
                // The checkout request extra is wrapped as injection parameters and may be null if
                // the intent lacks it.
                parametersOf((target as MiniCoinCheckoutActivity).intent.getParcelableExtra<Parcelable>("arg_checkout_request"))
            }
            5 -> {
                FragmentNavigator((target as IntroductionFragment).childFragmentManager)
            }
            // The !! throws if the reward result extra is missing, and the cast fails if it is not
            // a MiniRewardError.
            6 -> {
                (target as MiniRewardedAdsErrorActivity).intent.getParcelableExtra<Parcelable>("arg_reward_result")!! as MiniRewardError
            }
            7 -> {
                // The view is looked up by id inside the container, giving null if no such child
                // exists.
                val nativeAdView = R.id.nativeAdView
                (target as AdContainerView).findViewById<NativeAdView>(nativeAdView)
            }
            else -> {
                // Every code not matched above, including negative values, lands here.
                val source = target as ListingSource
                val key = source.configKey
                val context = source.context
                // With no config key the remote config is never read and the result is empty.
                val apps: Collection<ItemRecommendedApp> = if (key == null) {
                    emptyList()
                } else {
                    try {
                        val string = (source.remoteConfig.value as RemoteConfigSource).getString(key)
                        // A blank config string is treated the same as a missing one.
                        val jsonString = if (string.isBlank()) null else string

                        if (jsonString == null) {
                            emptyList()
                        } else {
                            // The type token lets Gson build a generic List of ItemRecommendedApp
                            // instead of raw maps.
                            val type = RecommendedAppsType().type
                            val parsed: List<ItemRecommendedApp> =
                                Gson().fromJson(jsonString, type)

                            // Keep only apps that are not installed on this device.
                            parsed.filter { app ->
                                try {
                                    // A successful lookup means the package is installed, so the
                                    // app is dropped; NameNotFoundException keeps it.
                                    context.packageManager.getPackageInfo(app.packageName, 0)
                                    false
                                } catch (e: PackageManager.NameNotFoundException) {
                                    true
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Any failure, such as malformed JSON or a bad config cast, is reported
                        // and yields an empty list.
                        ErrorReporter.report(context, "on_build_recommended_apps_error", e, null)
                        emptyList()
                    }
                }
                // The kept apps go into a new ArrayDeque in parsed order; for example, three
                // parsed apps with one installed give a deque of two.
                ArrayDeque(apps)
            }
        }
    }
}
