/*
 * Serves as a callback for several APIs, and target is cast differently in each. The
 * ActivityResultCallback branch handles checkout and reward results. Type 0 marks a premium pack
 * done, refreshes the packs fragment and shows a success or error screen. Any other type credits
 * earned coins on the coin main screen or shows an error. The success continuation waits for two
 * tasks on the target and chains a follow-up, and a and apply forward to helpers.
 */
package packs.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import analytics.AnalyticsBuilder
import app.config.ConfigManager
import app.reward.MiniRewardError
import app.reward.MiniRewardResult
import app.reward.MiniRewardSuccess
import app.reward.RewardStatus
import com.applovin.impl.v4
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.startapp.sdk.internal.i7_2
import com.startapp.sdk.internal.u1_2
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.R
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity

/**
 * A single instance may be passed to any of the four interfaces. Each one expects a different
 * class of target.
 */
class ResultCallback(@JvmField val target: Any?, @JvmField val type: Int) :
    ActivityResultCallback<ActivityResult>,
    SuccessContinuation<Void, Boolean>,
    androidx.arch.core.util.Function<Any?, Any?>,
    i7_2 {

    override fun a(error: Any?): Any? {
        return (target as u1_2).a(error as Throwable?)
    }

    override fun apply(input: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.K(
            target as com.applovin.impl.sdk.ad.b_2?,
            input as v4?
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val fragment = target as PacksFragment
                val data = result!!.data

                // A result only counts when the code is RESULT_OK and data is present. Anything
                // else, such as a cancel, becomes null and falls into the empty else branch.
                val checkoutResult = if (result.resultCode == Activity.RESULT_OK && data != null) {
                    // The checkout path reads "arg_checkout_result", while the coin path below
                    // reads "arg_reward_result".
                    data.getParcelableExtra<MiniRewardResult>("arg_checkout_result")
                } else {
                    null
                }

                when (checkoutResult?.status) {
                    RewardStatus.SUCCESS -> {
                        val pack = fragment.selectedPack
                        if (pack != null) {
                            val preferences = fragment.preferenceStore.value
                            val modId = fragment.viewModel.mod.id
                            // The key combines the pack id and the mod id. For example, pack 9003
                            // with mod id 2 gives "pref_is_done_premium_pack_9003_mod_2".
                            preferences.putBoolean(
                                String.format("pref_is_done_premium_pack_%d_mod_%d", pack.id, modId),
                                true
                            )
                        }
                        // The refresh runs even when no pack was selected.
                        fragment.viewModel.refresh()

                        val context = fragment.requireContext()
                        val message =
                            fragment.getString(R.string.common_coin_checkout_success)
                        val result = MiniRewardSuccess(featureKey = "premium_pack", message = message)

                        val intent = Intent(
                            context, MiniRewardedAdsSuccessActivity::class.java
                        ).apply {
                            putExtra("arg_reward_result", result)
                        }
                        context.startActivity(intent)
                        // Config is saved after the success screen is launched. The FAILED branch
                        // follows the same order.
                        ConfigManager.getInstance(context)
                            .saveConfig()
                    }

                    RewardStatus.FAILED -> {
                        val context = fragment.requireContext()
                        // Reaching FAILED means the status was read, so checkoutResult cannot be
                        // null here.
                        val errorMessage = checkoutResult!!.error
                        val result = MiniRewardError(featureKey = "premium_pack", message = errorMessage)

                        val intent = Intent(
                            context, MiniRewardedAdsErrorActivity::class.java
                        ).apply {
                            putExtra("arg_reward_result", result)
                        }
                        context.startActivity(intent)
                        ConfigManager.getInstance(context)
                            .saveConfig()
                    }

                    else -> {
                    }
                }
                // The selection is cleared after every outcome, including a cancel or an unknown
                // status.
                fragment.selectedPack = null
            }

            else -> {

                // Every type other than 0 takes this path, with a MiniCoinMainActivity as target.
                val activity = target as MiniCoinMainActivity
                val data = result!!.data

                val checkoutResult = if (result.resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<MiniRewardResult>("arg_reward_result")
                } else {
                    null
                }

                when (checkoutResult?.status) {

                    RewardStatus.SUCCESS -> {
                        // With no pending coin this returns at once, which also skips clearing
                        // coin at the end.
                        val coin = activity.viewModel().coin ?: return
                        // The coin's full totalAmount is added before the screen is told about the
                        // reward.
                        activity.coinRepository.addCoins(coin.totalAmount)
                        activity.onRewardReceived(coin)
                        val map = coin.toMap()
                        val analytics = AnalyticsBuilder(activity).build()
                        val bundle = Bundle()
                        for ((key, value) in map) {
                            bundle.putString(key, value)
                        }
                        // Each coin field is logged as a string in the bundle.
                        analytics.log().logEvent(bundle, "on_get_free_coins_success")
                    }

                    RewardStatus.FAILED -> {
                        val errorMessage = checkoutResult!!.error
                        val result = MiniRewardError(featureKey = "coin", message = errorMessage)

                        val intent = Intent(
                            activity, MiniRewardedAdsErrorActivity::class.java
                        ).apply {
                            putExtra("arg_reward_result", result)
                        }
                        activity.startActivity(intent)
                        ConfigManager.getInstance(activity).saveConfig()
                    }

                    else -> {
                    }
                }
                // Clearing the pending coin means a later result cannot credit the same coin
                // twice.
                activity.viewModel().coin = null
            }
        }
    }

    /**
     * whenAllComplete succeeds even when either task fails, so the continuation always runs. It
     * runs on the executor held in config.c and receives both tasks so it can inspect their
     * results.
     */
    override fun then(result: Void?): Task<Boolean> {
        val config = target as c4.f_2
        val firstTask = config.d.b()
        val secondTask = config.e.b()
        val allTasks = Tasks.whenAllComplete(firstTask, secondTask)
        val continuation = c4.e_2(config, firstTask, secondTask)
        return allTasks.continueWithTask(config.c, continuation)
    }

}
