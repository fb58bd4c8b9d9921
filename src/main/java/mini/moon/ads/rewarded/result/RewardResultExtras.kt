package mini.moon.ads.rewarded.result

import android.app.Activity
import android.content.Intent
import app.reward.MiniRewardError
import app.reward.MiniRewardSuccess

/** The error shown by [MiniRewardedAdsErrorActivity]: the "arg_reward_result" extra it was started with. */
val Activity.rewardErrorParams: MiniRewardError
    get() = intent.getParcelableExtra("arg_reward_result")!!

/** The success shown by [MiniRewardedAdsSuccessActivity]: the "arg_reward_result" extra. */
val Intent.successRewardParams: MiniRewardSuccess
    get() = getParcelableExtra("arg_reward_result")!!
