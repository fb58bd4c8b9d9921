/*
 * Shows the rewarded-ad error result screen and logs a view event carrying the error message and
 * feature key taken from rewardErrorParams. The base RewardedResultActivity reads the background,
 * button text and title from the overridden properties below.
 */
package mini.moon.ads.rewarded.result

import android.os.Bundle

import app.rewardresult.RewardedResultActivity

import mini.moon.ads.AdResourceIds

import analytics.ErrorReporter

class MiniRewardedAdsErrorActivity : RewardedResultActivity() {
    @JvmField
    val paramsLazy = lazy { this.rewardErrorParams }
    @JvmField
    val titleLazy = lazy { getString(AdResourceIds.string.reward_ads_display_error_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val errorLogTitle = paramsLazy.value.message
        val featureKey = paramsLazy.value.featureKey
        ErrorReporter.logEvent(this, "rewarded_ads_error_view", errorLogTitle, hashMapOf("feature" to featureKey))
    }

    override val backgroundRes: Int
        get() = AdResourceIds.color.bg_reward_ads_error_activity
    override val actionTextRes: Int
        get() = android.R.string.ok
    override val titleText: String
        get() = titleLazy.value
}
