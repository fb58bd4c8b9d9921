package ads

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.config.ConfigManager
import app.exit.dialog.ConfirmExitDialog
import app.reward.MiniRewardRequest
import app.reward.MiniRewardResult
import app.reward.RewardDialogLauncher
import app.reward.RewardFragment
import app.reward.RewardStatus
import mini.moon.ads.AdManager
import mini.moon.ads.R
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.widget.BottomAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProgressDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsJobsTest {

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(mini.tools.mcpemods.R.style.Theme_Main) }

    /** J23: an interstitial gate shows the ad (shown, then closed) and then goes on; pacing skips the next. */
    @Test
    fun interstitialGateShowsAdThenContinues() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        var continued = 0
        AdUtils.showAd(activity, "full_home") { continued++ }
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing)
        idle()
        assertEquals(1, continued)
        assertEquals(1, ConfigManager.getInstance(activity).retryCount)
        // screenInterval 3: the next request is skipped and continues at once.
        AdUtils.showAd(activity, "full_home") { continued++ }
        assertEquals(2, continued)
    }

    /** J23 without a config: the gate continues at once and no ad is loaded. */
    @Test
    fun interstitialGateWithoutConfigContinues() {
        val activity = host()
        startAds(activity, null)
        var continued = 0
        AdUtils.showAd(activity, "full_home") { continued++ }
        assertEquals(1, continued)
        assertNull(ShadowProgressDialog.getLatestDialog())
    }

    /** J23: the app-open ad loaded earlier shows when the app comes back, then the next one loads. */
    @Test
    fun appOpenAdShowsOnReturn() {
        // An earlier test class may have left the start's ad singletons bound to its own App.
        mini.moon.ads.AppOpenManager.instance = null
        ads.callbacks.AdsHolder.instance = null
        AdManager.prepare(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        val manager = mini.moon.ads.AppOpenManager.instance!!
        AdManager.getInstance(activity).loadOpenAd(null)
        idle(1)
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        manager.onStart()
        idle(1)
        assertFalse(manager.isShowingAd)
        assertNotNull(manager.appOpenAd)
        assertTrue(manager.appOpenAd !== loaded)
    }

    private fun slot(activity: Activity): BottomAdView =
        BottomAdView(activity, Robolectric.buildAttributeSet().build()).also {
            activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(it)
        }

    /** J23: a bottom native slot fills; a failing native falls back to the banner; without config it hides. */
    @Test
    fun nativeSlotFillsFallsBackOrHides() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        val native = slot(activity)
        native.load("native_bottom_home", "banner_home", false)
        idle()
        assertEquals(View.VISIBLE, native.visibility)
        assertEquals(ads.callbacks.AdType.NATIVE, native.adType)
        assertNotNull(native.findViewById<View>(R.id.native_ad_view))

        // AppLovin is not started (no SDK key), so its native fails and the banner takes the slot.
        val fallback = slot(activity)
        fallback.load("native_max_only", "banner_home", false)
        idle()
        assertEquals(View.VISIBLE, fallback.visibility)
        assertEquals(ads.callbacks.AdType.BANNER, fallback.adType)
        assertTrue(fallback.getChildAt(0) is com.google.android.gms.ads.AdView)

        startAds(activity, null)
        val none = slot(activity)
        none.load("native_bottom_home", "banner_home", false)
        assertEquals(View.GONE, none.visibility)
    }

    /** J22: reward dialog → watch → rewarded screen → ad watched → RESULT_OK with SUCCESS back to the caller. */
    @Test
    fun rewardFlowGrantsReward() {
        val caller = host()
        startAds(caller, ADS_REMOTE_CONFIG)
        var result: ActivityResult? = null
        val launcher = caller.activityResultRegistry.register("reward", ActivityResultContracts.StartActivityForResult()) { result = it }
        val request = MiniRewardRequest("coin", "reward_coin", "Free coins", "Watch an ad", false)
        RewardDialogLauncher.show(caller, caller.supportFragmentManager, caller, request, launcher)
        idle(1)
        val dialog = caller.supportFragmentManager.findFragmentByTag(RewardFragment::class.java.name) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnWatch)!!.performClick()
        idle(1)

        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(MiniRewardedAdsMainActivity::class.java.name, started.intent.component?.className)
        val screen = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, started.intent).setup().get()
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        idle()

        assertTrue(screen.isFinishing)
        val data: Intent = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).resultCode, data)
        assertEquals(Activity.RESULT_OK, result?.resultCode)
        val reward = result?.data?.getParcelableExtra<MiniRewardResult>("arg_reward_result")
        assertEquals(RewardStatus.SUCCESS, reward?.status)
    }

    /** J22 without a config: the rewarded screen reports the failure instead of a reward. */
    @Test
    fun rewardWithoutConfigFails() {
        val caller = host()
        startAds(caller, null)
        val intent = Intent(caller, MiniRewardedAdsMainActivity::class.java)
            .putExtra("arg_reward_request", MiniRewardRequest("coin", "reward_coin", "Free coins", "Watch an ad", false))
        val screen = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        idle()
        val reward = shadowOf(screen).resultIntent.getParcelableExtra<MiniRewardResult>("arg_reward_result")
        assertEquals(RewardStatus.FAILED, reward?.status)
    }

    /** J6: back shows the exit dialog with its native; cancel stays, confirm leaves. */
    @Test
    fun exitDialogCancelStaysConfirmLeaves() {
        val activity = host()
        startAds(activity, ADS_REMOTE_CONFIG)
        AdManager.showNativeKeyDialog(activity.supportFragmentManager, "native_core")
        idle()
        val fm = activity.supportFragmentManager
        var dialog = fm.findFragmentByTag(ConfirmExitDialog::class.java.name) as ConfirmExitDialog
        val ad = dialog.binding!!.adContainer
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals(ads.callbacks.AdType.NATIVE, ad.adType)

        dialog.binding!!.cancelText.performClick()
        idle(1)
        assertNull(fm.findFragmentByTag(ConfirmExitDialog::class.java.name))
        assertFalse(activity.isFinishing)

        AdManager.showNativeKeyDialog(fm, "native_core")
        idle()
        dialog = fm.findFragmentByTag(ConfirmExitDialog::class.java.name) as ConfirmExitDialog
        dialog.binding!!.confirmText.performClick()
        assertTrue(activity.isFinishing)
    }
}
