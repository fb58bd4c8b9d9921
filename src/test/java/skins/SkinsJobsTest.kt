package skins

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.language2.LanguageParameters
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.graphics.Bitmap
import android.graphics.Color
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.reward.MiniRewardResult
import app.reward.RewardStatus
import app.guide.GuideFragment
import app.skin.SkinFullscreenFragment
import app.ui.binding.AdToolbarListBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.reward.RewardFragment
import app.usage.LimitedUsageManager
import app.usage.UsageLimit
import mini.moon.ads.rewarded.main.MiniRewardedAdsMainActivity
import app.ads.ModType
import app.launcher.GameLauncherFragment
import app.model.ContentUiModel
import app.repo.ContentRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import java.io.File
import app.binding.OnboardingBinding
import app.introduction.IntroductionFragment
import app.language3.LanguageFragment
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import mini.tools.mcpemods.texts
import org.robolectric.shadows.ShadowToast
import mini.moon.core.presentation.ui.common.IntentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J3, J4, J13, J15, J16, J17: the screens of the skins area, each opened the way the app opens it (IntentActivity). */
@RunWith(RobolectricTestRunner::class)
class SkinsJobsTest {
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<IntentActivity>>()

    /** The user leaves each screen, so its observers of the app's static events go with it. */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        org.koin.core.context.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private inline fun <reified F : Fragment> open(args: android.os.Bundle?): Pair<Activity, F> {
        val intent = IntentActivity.createIntent(RuntimeEnvironment.getApplication(), F::class.java, args)
        val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).also { opened += it }.setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun <T> until(get: () -> T?): T {
        repeat(200) { get()?.let { return it }; Thread.sleep(50); idle() }
        return get()!!
    }

    private fun RecyclerView.tap(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** J3 first open: the tapped language is saved under pref_language_code and the screen goes on. */
    @Test
    fun firstLanguagePickSavesAndGoesOn() {
        val (activity, fragment) = open<LanguageFragment>(bundleOf("arg_language_parameters" to LanguageParameters(true)))
        val list = fragment.binding.languagesList
        val fr = fragment.viewModel.languages.value!!.indexOfFirst { it.code == "fr" }
        list.tap(fr)
        fragment.binding.continueButton.performClick()
        idle()
        val prefs = fragment.adsConfig.value.commonPreferences.sharedPreferences()
        assertEquals("fr", prefs.getString("pref_language_code", null))
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(next.toString(), next.component!!.className.endsWith("MainActivity") || next.getStringExtra("arg_fragment")!!.endsWith("IntroductionFragment"))
        assertTrue(activity.isFinishing)
    }

    /** J3 from settings: the choice is saved, the screen stays and relabels itself from a context in that language. */
    @Test
    fun languageFromSettingsRelabelsTheScreen() {
        val (activity, fragment) = open<LanguageFragment>(bundleOf("arg_language_parameters" to LanguageParameters(false)))
        fragment.binding.languagesList.tap(fragment.viewModel.languages.value!!.indexOfFirst { it.code == "de" })
        fragment.binding.continueButton.performClick()
        idle()
        val locales = fragment.adsConfig.value
        assertEquals("de", locales.commonPreferences.sharedPreferences().getString("pref_language_code", null))
        assertEquals("de", locales.wrapContext(activity).resources.configuration.locales[0].language)
        assertEquals("Language saved", ShadowToast.getTextOfLatestToast())
        assertEquals("Save", fragment.binding.continueButton.text.toString())
        assertTrue(!activity.isFinishing)
    }

    /** J4: four slides with their dots; Next moves on, Start on the last slide opens Main; so does Skip. */
    @Test
    fun introductionPagesThroughToMain() {
        val (activity, fragment) = open<IntroductionFragment>(null)
        val b = fragment.binding as OnboardingBinding
        assertEquals(4, b.viewPager.adapter!!.count)
        assertEquals(4, b.pageIndicator.childCount)
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).contains("Welcome to MCPE Mods"))
        assertEquals(View.VISIBLE, b.skipButton.visibility)
        repeat(3) { b.nextOrStartButton.performClick(); idle() }
        assertEquals(3, b.viewPager.currentItem)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        b.nextOrStartButton.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Skip (shown while no "full_home" interstitial is configured) goes straight to Main.
        val (again, skipped) = open<IntroductionFragment>(null)
        (skipped.binding as OnboardingBinding).skipButton.performClick(); idle()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    private fun content(mod: ModType, installed: Boolean = false) = ContentUiModel(
        41, "Castle", "", 1, 2, null, null, null, null, null, null, null, null, false, installed, mod)

    private fun game(app: android.app.Application) {
        val pm = shadowOf(app.packageManager)
        val main = ComponentName(GAME, "$GAME.MainActivity")
        pm.installPackage(PackageInfo().apply { packageName = GAME })
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** J13: Install says the game is missing; with the game, the map's file goes by chooser, the row is installed, Open game launches it. */
    @Test
    fun launcherInstallsAMapAndOpensTheGame() {
        val app = RuntimeEnvironment.getApplication()
        startProcess()
        val item = content(ModType.MAP)
        val file = File(app.getExternalFilesDir("content"), "maps_1_2.mcworld").apply { writeText("world") }
        val (activity, fragment) = open<GameLauncherFragment>(bundleOf("arg_content" to item, "arg_skin_bitmap" to null))
        val b = fragment.binding
        assertEquals(View.GONE, b.buttonTwo.visibility)
        b.buttonOne.performClick(); idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Minecraft is not installed on this device."))

        game(app)
        SystemClock.sleep(1000)
        b.buttonOne.performClick(); idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.minigames.mcpemods.provider", view.data!!.authority)
        assertEquals("world", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
        assertEquals(View.VISIBLE, b.buttonTwo.visibility)
        val repository = GlobalContext.get().get<ContentRepository>()
        until { runBlocking { repository.observeContent(ModType.MAP, 41).first() }?.takeIf { it.isInstalled == true } }

        b.buttonTwo.performClick(); idle()
        assertEquals(GAME, shadowOf(activity).nextStartedActivity.component!!.packageName)
        file.delete()
    }

    private fun skin() = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }

    /** A skin's launcher with no uses left (limit 1, used), as the game and WorkManager are at process start. */
    private fun skinLauncherAtTheLimit(): Pair<Activity, GameLauncherFragment> {
        game(RuntimeEnvironment.getApplication())
        startProcess()
        val opened = open<GameLauncherFragment>(bundleOf("arg_content" to content(ModType.SKIN), "arg_skin_bitmap" to skin()))
        assertEquals(null, opened.second.childFragmentManager.findFragmentByTag(RewardFragment::class.java.name))
        val limiter = GlobalContext.get().get<LimitedUsageManager>()
        limiter.usages["download"] = UsageLimit(1)
        while (runBlocking { limiter.canUse(MutableLiveData()) }) Unit
        return opened
    }

    /** The refused request's reward dialog: Watch opens the rewarded screen, which reports a reward. */
    private fun watchReward(activity: Activity, fragment: GameLauncherFragment) {
        val dialog = fragment.childFragmentManager.findFragmentByTag(RewardFragment::class.java.name) as DialogFragment
        dialog.requireView().findViewById<View>(mini.moon.ads.R.id.btnWatch)!!.performClick(); idle()
        val reward = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MiniRewardedAdsMainActivity::class.java.name, reward.component!!.className)
        val result = Intent().putExtra("arg_reward_result", MiniRewardResult(RewardStatus.SUCCESS, null))
        shadowOf(activity).receiveResult(reward, Activity.RESULT_OK, result)
    }

    /** J13 usage limit: no reward dialog at start; a refused skin install asks for a reward, then the pack goes to the game. */
    @Test
    fun usageLimitAsksForARewardThenInstallsTheSkin() {
        val (activity, fragment) = skinLauncherAtTheLimit()
        fragment.binding.buttonOne.performClick(); idle()
        watchReward(activity, fragment)
        val chooser = until { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val pack = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertTrue(pack.toString(), pack.toString().endsWith("41_pack.mcpack"))
        assertTrue(ShadowToast.showedToast("Skin is ready"))
        assertTrue(fragment.viewModel.content.isInstalled)
    }

    /** J13/J15: a save to the gallery refused by the limit runs once the reward is watched. */
    @Test
    fun usageLimitAsksForARewardThenSavesToGallery() {
        val (activity, fragment) = skinLauncherAtTheLimit()
        fragment.binding.buttonFive.performClick(); idle()
        watchReward(activity, fragment)
        until { fragment.viewModel.progressText.value?.takeIf { it.isNotEmpty() } }
    }

    /** J13 error path: a game present without a launch entry gives the open-game error, not a crash. */
    @Test
    fun openGameWithoutLaunchEntryShowsTheError() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = GAME })
        val (activity, fragment) = open<GameLauncherFragment>(bundleOf("arg_content" to content(ModType.MAP, installed = true), "arg_skin_bitmap" to null))
        fragment.binding.buttonTwo.performClick(); idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Could not open the game."))
    }

    /** J13 for a building: its guide steps are listed and nothing is installed until Install is tapped. */
    @Test
    fun buildingLauncherListsItsGuideWithoutInstalling() {
        game(RuntimeEnvironment.getApplication())
        val (activity, fragment) = open<GameLauncherFragment>(bundleOf("arg_content" to content(ModType.BUILDING), "arg_skin_bitmap" to null))
        assertTrue(fragment.binding.toolList.adapter!!.itemCount > 0)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** J15: Save to gallery puts the PNG into Pictures through MediaStore with its notification; View opens that URI. */
    @Test
    fun skinSavedToGalleryThenViewed() {
        val app = RuntimeEnvironment.getApplication()
        startProcess()
        val (activity, fragment) = open<GameLauncherFragment>(bundleOf("arg_content" to content(ModType.SKIN), "arg_skin_bitmap" to skin()))
        fragment.binding.buttonFive.performClick()
        val uri = Uri.parse(until { fragment.viewModel.progressText.value?.takeIf { it.isNotEmpty() } })
        assertEquals(MediaStore.AUTHORITY, uri.authority)
        val png = BitmapFactory.decodeStream(app.contentResolver.openInputStream(uri))
        assertEquals(Color.GREEN, png.getPixel(10, 10))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(441)
        assertEquals("Skin saved: Castle", shadowOf(notification).contentTitle.toString())
        assertEquals(View.VISIBLE, fragment.binding.buttonSix.visibility)
        fragment.binding.buttonSix.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(uri, view.data)
    }

    /** J15 with a classic 64x32 skin: its PNG reaches the gallery too (the converter reads a 64x64 layout). */
    @Test
    fun classicSkinSavedToGallery() {
        startProcess()
        val classic = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val (_, fragment) = open<GameLauncherFragment>(bundleOf("arg_content" to content(ModType.SKIN), "arg_skin_bitmap" to classic))
        fragment.binding.buttonFive.performClick()
        val uri = Uri.parse(until { fragment.viewModel.progressText.value?.takeIf { it.isNotEmpty() } })
        assertEquals(MediaStore.AUTHORITY, uri.authority)
    }

    /** J16: the fullscreen preview sizes its surface square and hands the skin bitmap to the renderer. */
    @Test
    fun fullscreenPreviewRendersTheSkin() {
        val bitmap = skin()
        val (_, fragment) = open<SkinFullscreenFragment>(bundleOf("arg_content" to content(ModType.SKIN), "arg_skin_bitmap" to bitmap))
        val surface = fragment.binding.skinView
        assertTrue(fragment.binding.frameLayout.measuredHeight > 0)
        assertEquals(fragment.binding.frameLayout.measuredHeight, surface.layoutParams.width)
        assertEquals(surface.layoutParams.width, surface.layoutParams.height)
        assertTrue(surface.renderer === fragment.renderer)
        assertTrue(fragment.renderer.skin === bitmap)
    }

    /** J17: the guide lists the install steps of a map. */
    @Test
    fun guideListsTheSteps() {
        val (activity, fragment) = open<GuideFragment>(bundleOf("arg_content" to content(ModType.MAP)))
        assertEquals(3, (fragment.binding as AdToolbarListBinding).recyclerView.adapter!!.itemCount)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Step 1: Tap Download and wait until the download finishes."))
    }
}

private const val GAME = "com.mojang.minecraftpe"
