package app.rewards

import ads.api.AdErrorReporter
import ads.api.RewardedResult
import android.app.Activity
import android.content.Intent
import app.reward.MiniRewardResult
import app.reward.RewardStatus

/**
 * Ends the reward page with its result for the caller: RESULT_OK and "arg_reward_result" holding
 * SUCCESS, or FAILED with the error message.
 */
class RewardCallback(private val fragment: RewardFragment) : AdErrorReporter {
    override fun onSuccess(result: RewardedResult) {
        finish(MiniRewardResult(RewardStatus.SUCCESS, null))
    }

    override fun onError(message: String) {
        finish(MiniRewardResult(RewardStatus.FAILED, message))
    }

    private fun finish(result: MiniRewardResult) {
        val activity = fragment.activity ?: return
        if (activity.isFinishing) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("arg_reward_result", result))
        activity.finish()
    }
}
