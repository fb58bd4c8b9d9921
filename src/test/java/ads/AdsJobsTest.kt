package ads

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigManager
import app.config.Configuration2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import mini.moon.ads.initializeAds
import app.reward.MiniRewardRequest
import app.reward.MiniRewardResult
import app.reward.RewardStatus
import mini.moon.ads.R
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.widget.BottomAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProgressDialog

/** The rules the ad jobs rest on (pacing, premium, waterfall, reward failure), on a bare host; the jobs themselves run from the start in AdsFromStartTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsJobsTest {

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(mini.tools.mcpemods.R.style.Theme_Main) }

    private fun slot(activity: Activity): BottomAdView =
        BottomAdView(activity, Robolectric.buildAttributeSet().build()).also {
            activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(it)
        }

    /** Pacing: after a show, the next request (screenInterval 3) is skipped and continues at once. */
    @Test
    fun interstitialPacingSkipsTheNextGate() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        var continued = 0
        AdUtils.showAd(activity, "full_home") { continued++ }
        idle()
        assertEquals(1, continued)
        assertEquals(1, ConfigManager.getInstance(activity).retryCount)
        AdUtils.showAd(activity, "full_home") { continued++ }
        assertEquals(2, continued)
        assertEquals(2, ConfigManager.getInstance(activity).retryCount)
    }

    /** Premium (the billing repository turns the config off): gates continue at once, slots hide. */
    @Test
    fun premiumTurnsAdsOff() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        ConfigManager.getInstance(activity).setConfigEnabled(false)
        var continued = 0
        AdUtils.showAd(activity, "full_home") { continued++ }
        assertEquals(1, continued)
        assertNull(ShadowProgressDialog.getLatestDialog())
        val native = slot(activity)
        native.load("native_bottom_home", "banner_home", false)
        assertEquals(View.GONE, native.visibility)
    }

    /** Waterfall end: loads that fail (AppLovin not started) give the native slot to the banner and let the gate go on. */
    @Test
    fun failedLoadsFallBack() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        val fallback = slot(activity)
        fallback.load("native_max_only", "banner_home", false)
        idle()
        assertEquals(View.VISIBLE, fallback.visibility)
        assertEquals(ads.callbacks.AdType.BANNER, fallback.adType)
        assertTrue(fallback.getChildAt(0) is com.google.android.gms.ads.AdView)

        var continued = 0
        AdUtils.showAd(activity, "full_max_only") { continued++ }
        idle()
        assertEquals(1, continued)
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing)
        assertEquals(0, ConfigManager.getInstance(activity).retryCount)
    }

    /** The rewarded screen's answer for [key]: the "watch" button plays the ad, the screen returns its result. */
    private fun watch(caller: Activity, key: String): RewardStatus? {
        val intent = Intent(caller, MiniRewardedAdsMainActivity::class.java)
            .putExtra("arg_reward_request", MiniRewardRequest("coin", key, "Free coins", "Watch an ad", false))
        val screen = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        idle()
        return shadowOf(screen).resultIntent.getParcelableExtra<MiniRewardResult>("arg_reward_result")?.status
    }

    /** J22 error path: without a config the rewarded screen reports the failure instead of a reward. */
    @Test
    fun rewardWithoutConfigFails() {
        val caller = host()
        startAds(caller, null)
        assertEquals(RewardStatus.FAILED, watch(caller, "reward_coin"))
    }

    /** AppLovin rewarded (SDK started with a key): the reward is kept until the close delivers it as SUCCESS. */
    @Test
    fun appLovinRewardIsDeliveredOnClose() {
        val caller = host()
        startAds(caller, ADS_REMOTE_CONFIG)
        try {
            runBlocking { coroutineScope { initializeAds(Configuration2(maxAdId = "test-sdk-key"), caller, caller.application) } }
            assertEquals(RewardStatus.SUCCESS, watch(caller, "reward_max_only"))
        } finally { // the SDK stand-in is process-wide: other tests run with AppLovin not started
            AppLovinSdk.getInstance(caller).initialize(AppLovinSdkInitializationConfiguration.builder("", caller).build(), null)
        }
    }
}
