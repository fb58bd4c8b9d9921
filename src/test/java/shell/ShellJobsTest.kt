package shell

import ads.useRemoteConfig
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.exit.dialog.ConfirmExitDialog
import app.introduction.IntroductionFragment
import app.language3.LanguageFragment
import app.recommended.StartupRouter
import error.CommonErrorDialogFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork
import repo.AppStateRepo
import java.time.Duration

/** J1, J2, J26, J27 and back on Main: the shell's jobs, driven from SplashActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @After
    fun tearDown() {
        useRemoteConfig(null)
        org.koin.core.context.stopKoin()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs [screen] until it starts its next activity. */
    private fun next(screen: Activity): Intent {
        repeat(300) {
            Thread.sleep(50) // the start's background work runs on real threads
            idle()
            shadowOf(screen).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no next screen")
    }

    private fun mainFromSplash(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = next(splash)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(1000) }
    }

    private fun fragmentOf(intent: Intent) = intent.getStringExtra("arg_fragment")

    /** J2 (and J1's locale): a first open goes to Language, then Introduction, later opens to Main; the saved language wraps the screen. */
    @Test
    fun firstOpenRoutesThroughLanguageAndIntroduction() {
        useRemoteConfig("""{"is_enabled_language_first_open": true, "is_enabled_introduction_first_open": true}""")
        app.getSharedPreferences("common", Context.MODE_PRIVATE).edit().putString("pref_language_code", "fr").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("fr", splash.resources.configuration.locales[0].language)

        val language = next(splash)
        assertEquals(IntentActivity::class.java.name, language.component!!.className)
        assertEquals(LanguageFragment::class.java.name, fragmentOf(language))
        assertTrue(splash.isFinishing)
        val screen = Robolectric.buildActivity(IntentActivity::class.java, language).setup().get()
        idle(1000)
        assertTrue(screen.supportFragmentManager.fragments.any { it is LanguageFragment && it.isResumed })

        val state = org.koin.core.context.GlobalContext.get().get<AppStateRepo>()
        state.markLanguageDone()
        StartupRouter(splash, 1).run()
        val intro = shadowOf(splash).nextStartedActivity
        assertEquals(IntroductionFragment::class.java.name, fragmentOf(intro))
        val introScreen = Robolectric.buildActivity(IntentActivity::class.java, intro).setup().get()
        assertTrue(introScreen.supportFragmentManager.fragments.any { it is IntroductionFragment && it.isResumed })
        state.markIntroductionDone()
        StartupRouter(splash, 1).run()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** J26: losing the network (reported on the connectivity thread) shows the error dialog; its return dismisses it. */
    @Test
    fun networkLossShowsErrorUntilItReturns() {
        val main = mainFromSplash()
        val callbacks = connectivity.networkCallbacks
        assertTrue(callbacks.isNotEmpty())
        val network = ShadowNetwork.newInstance(1)
        Thread { callbacks.forEach { it.onLost(network) } }.apply { start(); join() }
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name) as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)

        Thread { callbacks.forEach { it.onAvailable(network) } }.apply { start(); join() }
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name))

        // Lost and back before the main thread takes the first report: the app stays online.
        Thread { callbacks.forEach { it.onLost(network); it.onAvailable(network) } }.apply { start(); join() }
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name))
    }

    /** J26 on the splash: offline shows the error (closed by OK); when the network returns the splash retries and goes on. */
    @Test
    fun offlineSplashRetriesWhenBackOnline() {
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1000)
        val error = splash.supportFragmentManager.findFragmentByTag(CommonErrorDialogFragment::class.java.name) as DialogFragment
        error.requireView().findViewById<android.view.View>(mini.moon.core.R.id.btnErrorOk)!!.performClick() // the user closes it
        idle()
        assertNull(shadowOf(splash).nextStartedActivity)

        connectivity.setActiveNetworkInfo(online)
        val network = ShadowNetwork.newInstance(1)
        Thread { connectivity.networkCallbacks.forEach { it.onAvailable(network) } }.apply { start(); join() }
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
    }

    /** J27: a force_update entry in the remote config shows the non-cancelable update dialog on Main; its button opens the store. */
    @Test
    fun forceUpdateDialogFromRemoteConfig() {
        useRemoteConfig("""{"force_update": {"title": "Update required", "des": "This version stopped working.", "package_name": "mini.tools.mcpemods", "cta_action": "Update"}}""")
        val main = mainFromSplash()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Update required", shadowOf(dialog).title)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Update", text) }.performClick()
        idle()
        assertEquals("market://details?id=mini.tools.mcpemods", shadowOf(main).nextStartedActivity.dataString)
    }

    /** J27 rules: a malformed force_update is skipped; a newer version_info (not forced) is announced once per version, with "Later". */
    @Test
    fun newVersionNoticeShowsOncePerVersion() {
        useRemoteConfig("""{"force_update": "{broken", "version_info": {"last_version": 99999, "new_feature": "Faster maps", "force_update": false}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("New version available", shadowOf(dialog).title)
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    /** Back on Main opens the exit confirmation (its buttons: AdsJobsTest). */
    @Test
    fun backOnMainOpensExitDialog() {
        val main = mainFromSplash()
        main.onBackPressed() // what the system calls on the back key
        idle(1000)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(ConfirmExitDialog::class.java.name) as? ConfirmExitDialog)
        assertFalse(main.isFinishing)
    }
}
