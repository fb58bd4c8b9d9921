/*
 * Reacts to results for fragments, chosen by mode. Mode 0 observes the WorkInfo list of the
 * gallery save work on a GameLauncherFragment. It stores the saved uri, logs success or failure
 * and tells the user. Mode 1 shows a Throwable's message in a BaseFragment error dialog. Any other
 * mode handles the use-coins choice of a CoinSuggestionDialogFragment. It logs the click, then
 * sends a REMOVE_ADS result to the fragment-result listener before closing.
 */
package app.launcher

import analytics.AnalyticsBuilder
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.work.WorkInfo
import app.base.BaseApplication
import app.coins2.CoinSuggestionDialogFragment
import app.reward.CoinAction
import app.ui2.BaseFragment
import mini.tools.mcpemods.R
import analytics.AnalyticsBuilder as AnalyticsProvider

class SkinSaveResultHandler(private val fragment: Fragment, private val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        val t = fragment
        when (mode) {
            0 -> {
                val res_ = arg as List<WorkInfo>?
                if (res_ != null && res_.size > 0 && res_.get(0).state.isFinished) {
                    val res = res_.get(0)
                    val t2 = t as GameLauncherFragment
                    if (res.state == WorkInfo.State.SUCCEEDED) {
                        val uriString = res.outputData.getString("uriString")
                        if (uriString != null) {
                            val TextContent2 = t2.viewModel
                            // Storing the uri is what lets the view-skin button open the saved
                            // file later.
                            TextContent2.progressText.setValue(uriString)
                            val vec1 = BaseApplication.instance!!
                            val dat1 = TextContent2.content.toIdMap()
                            val analytics = AnalyticsProvider(vec1).create()
                            run {
                                val bun1 = Bundle()
                                for (entry in dat1.entries) {
                                    val (key1, value1) = entry

                                    bun1.putString(key1, value1)
                                }
                                analytics.firebaseAnalytics.logEvent(bun1, "on_save_to_gallery_success")
                            }
                            val message = R.string.skin_saved_notify
                            // showRewardAd returns false when no ad was shown. The same message is
                            // then given as a short toast instead.
                            if (!t2.showRewardAd(t2.localizedContext().getString(message))) {
                                // Duration 0 is Toast.LENGTH_SHORT.
                                val text1 = Toast.makeText(t2.context, t2.getString(R.string.skin_saved_notify), 0)
                                text1.show()
                            }
                            // Returning here keeps a successful save out of the failure path
                            // below.
                            return Unit
                        }
                    }
                    // Work failed or produced no uri
                    val textSaveFail = R.string.save_fail
                    // This path covers failed or cancelled work and successful work without a
                    // "uriString" output.
                    val text2 = Toast.makeText(t2.requireContext(), textSaveFail, 0)
                    text2.show()
                    val ctx = t2.requireContext()
                    val dat3 = t2.viewModel.content.toIdMap()
                    val bun3 = Bundle()
                    run {
                        for (entry in dat3.entries) {
                            val (key3, value3) = entry

                            bun3.putString(key3, value3)
                        }
                        AnalyticsBuilder.buildFromContext(ctx)
                            .firebaseAnalytics.logEvent(bun3, "on_save_to_gallery_error")
                    }
                }
                Unit
            }
            1 -> {
                // A Throwable with no message passes null to the dialog.
                val textErr = (arg as Throwable).message
                val t2 = t as BaseFragment<*>
                t2.showErrorDialog(textErr)
                Unit
            }
            else -> {
                val t2 = t as CoinSuggestionDialogFragment
                val ctx = t2.requireContext()
                // The event carries the dialog data's analytics params, one string extra per
                // entry.
                val dat2 = t2.data.analyticsParams()
                val bun2 = Bundle()
                for (entry in dat2.entries) {
                    val (key2, value2) = entry

                    bun2.putString(key2, value2)
                }
                AnalyticsBuilder.buildFromContext(ctx)
                    .firebaseAnalytics.logEvent(bun2, "click_use_coins")
                val coinAction = CoinAction.REMOVE_ADS
                val bun3 = bundleOf("arg_coin_action" to coinAction)
                val key3 = "coin_suggestion_request_key"
                // The fragment that registered for "coin_suggestion_request_key" receives
                // REMOVE_ADS under "arg_coin_action". The dialog is dismissed only after the
                // result is set.
                t2.setFragmentResult(key3, bun3)
                t2.dismiss()
            }
        }
        return Unit
    }
}
