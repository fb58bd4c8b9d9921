/*
 * Shows the rewarded-ad success screen, which runs a confetti burst on the binding's confetti view
 * and logs a success-view event tagged with the feature key. The base RewardedResultActivity reads
 * the background, button text and title from the overridden properties below.
 */
package mini.moon.ads.rewarded.result

import android.os.Bundle

import app.rewardresult.RewardedResultActivity

import java.util.concurrent.TimeUnit

import mini.moon.ads.AdResourceIds
import mini.moon.iapv4.IapResources

import analytics.AnalyticsBuilder

import U7.ConfettiParty
import U7.SpawnPosition

import V7.EmissionSettings

class MiniRewardedAdsSuccessActivity : RewardedResultActivity() {
    @JvmField
    val featureLazy = lazy { intent.successRewardParams }
    @JvmField
    val titleLazy = lazy { getString(AdResourceIds.string.reward_ads_display_success_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)

        // Emits for 15 seconds
        val emission = EmissionSettings()
        // Converting 15 seconds into milliseconds gives 15000.
        emission.durationMillis = TimeUnit.MILLISECONDS.convert(15L, TimeUnit.SECONDS)
        emission.rate = 1.0f / 60

        val party = ConfettiParty(colors, SpawnPosition.Relative(0.3), emission)
        // binding must be set by super.onCreate before this point, or the !! throws.
        binding!!.confettiView.start(party)

        val featureKey = featureLazy.value.featureKey
        val params = hashMapOf("feature" to featureKey)
        val analytics = AnalyticsBuilder(this).build()
        val bundle = Bundle()
        // Copies each param into the Bundle as a string, the form the event logger accepts.
        for ((key, value) in params.entries) {
            bundle.putString(key, value)
        }
        analytics.eventLogger().logEvent(bundle, "rewarded_ads_success_view")
    }

    override val backgroundRes: Int
        get() = AdResourceIds.color.bg_reward_ads_success_activity
    override val actionTextRes: Int
        get() = IapResources.string.upgrade_premium_success_done
    override val titleText: String
        get() = titleLazy.value
}
