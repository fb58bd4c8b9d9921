package ads

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.ConfigManager
import app.exit.dialog.ConfirmExitDialog
import app.recommended.HomeFragment
import app.reward.RewardFragment
import app.ui.binding.SwitchSettingsBinding
import mini.moon.ads.AppOpenManager
import mini.moon.ads.R
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.presentation.ui.coin.main.MiniCoinMainActivity
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import org.junit.After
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
import packs.ui.PacksFragment

/** J6, J22, J23 from the start: the splash fetches the remote ad config, then Main's screens show their ads. */
@RunWith(RobolectricTestRunner::class)
class AdsFromStartTest {
    @After
    fun tearDown() {
        useRemoteConfig(null)
        clearAdSingletons()
        org.koin.core.context.stopKoin()
    }

    private fun homeBinding(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding as SwitchSettingsBinding

    /** J23: on Home the bottom native fills; a category's interstitial shows, then the category opens. */
    @Test
    fun homeNativeFillsAndCategoryOpensAfterItsInterstitial() {
        val main = startMain(ADS_REMOTE_CONFIG).get()
        val slot = homeBinding(main).adView
        idle() // an ad not yet preloaded is loaded after the slot's ~3 s of polling
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals(ads.callbacks.AdType.NATIVE, slot.adType)
        assertNull(find(slot, main.getString(R.string.common_loading_ads))) // the filled ad replaces its placeholder

        tapMenu(main, "Maps")
        idle()
        assertEquals(1, ConfigManager.getInstance(main).retryCount) // shown: pacing starts again
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PacksFragment::class.java.name, next.getStringExtra("arg_fragment"))
    }

    /** J6: back on Main shows the exit dialog with its native, its buttons on a phone screen; cancel stays, confirm leaves. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun backShowsExitDialogWithItsNative() {
        val main = startMain(ADS_REMOTE_CONFIG).get()
        val fm = main.supportFragmentManager
        main.onBackPressed()
        idle()
        var dialog = fm.findFragmentByTag(ConfirmExitDialog::class.java.name) as ConfirmExitDialog
        assertEquals(View.VISIBLE, dialog.binding!!.adContainer.visibility)
        assertEquals(ads.callbacks.AdType.NATIVE, dialog.binding!!.adContainer.adType)
        val at = IntArray(2) // the filled native keeps its height: No and Yes stay inside the window
        dialog.binding!!.confirmText.apply { getLocationInWindow(at); assertTrue(at[1] + height <= rootView.height) }
        dialog.binding!!.cancelText.performClick()
        idle(1)
        assertNull(fm.findFragmentByTag(ConfirmExitDialog::class.java.name))
        assertFalse(main.isFinishing)

        main.onBackPressed()
        idle()
        dialog = fm.findFragmentByTag(ConfirmExitDialog::class.java.name) as ConfirmExitDialog
        dialog.binding!!.confirmText.performClick()
        assertTrue(main.isFinishing)
    }

    /** J22: the coin store's ad item → reward dialog → rewarded screen → its result grants the coins, then the success screen. */
    @Test
    fun rewardedAdGrantsItsCoins() {
        val main = startMain(ADS_REMOTE_CONFIG).get()
        homeBinding(main).coinBalanceView.performClick()
        val store = Robolectric.buildActivity(MiniCoinMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle(2)
        store.binding!!.rvCoins.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the ad item
        idle(1)
        val dialog = store.supportFragmentManager.findFragmentByTag(RewardFragment::class.java.name) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.btnWatch)!!.performClick()
        idle(1)
        val started = shadowOf(store).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(MiniRewardedAdsMainActivity::class.java, started.intent).setup().get()
        screen.findViewById<View>(R.id.btnContinue)!!.performClick()
        idle()
        assertTrue(screen.isFinishing)
        val before = store.coinRepository.coinBalance.value
        shadowOf(store).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle(1)
        assertEquals(before + 1, store.coinRepository.coinBalance.value)
        assertEquals(MiniRewardedAdsSuccessActivity::class.java.name, shadowOf(store).nextStartedActivity.component?.className)
    }

    /** J23: with a splash ad configured, the app-open ad loaded at the start shows when the app comes back, and the next one loads. */
    @Test
    fun appOpenAdShowsOnReturn() {
        val controller = startMain(ADS_REMOTE_CONFIG.replace("\"open_app\"",
            "\"full_splash\": [{\"network\": \"admob\", \"unitId\": \"test-interstitial\"}], \"open_app\""))
        val manager = AppOpenManager.instance!!
        val loaded = manager.appOpenAd!!
        // ProcessLifecycleOwner counts activities across tests, so the host's background/foreground
        // events are given to the process lifecycle directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        controller.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.start().resume()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle(1)
        assertTrue(loaded.fullScreenContentCallback is ads.callbacks.AppOpenFullScreenCallback)
        assertFalse(manager.isShowingAd)
        assertTrue(manager.appOpenAd != null && manager.appOpenAd !== loaded)
    }

    /** Without a remote config the same screens work without ads: no native, the category opens at once, exit still asks. */
    @Test
    fun withoutConfigScreensWorkWithoutAds() {
        val main = startMain(null).get()
        assertEquals(View.GONE, homeBinding(main).adView.visibility)
        tapMenu(main, "Maps")
        assertEquals(PacksFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("arg_fragment"))
        assertEquals(0, ConfigManager.getInstance(main).retryCount)

        main.onBackPressed()
        idle()
        val dialog = main.supportFragmentManager
            .findFragmentByTag(ConfirmExitDialog::class.java.name) as ConfirmExitDialog
        assertEquals(View.GONE, dialog.binding!!.adContainer.visibility)
        dialog.binding!!.confirmText.performClick()
        assertTrue(main.isFinishing)
    }
}
