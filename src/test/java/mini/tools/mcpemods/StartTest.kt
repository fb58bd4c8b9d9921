/*
 * Drives the real start path under Robolectric. It builds SplashActivity and pumps the main looper
 * in short steps until the splash asks for its next activity. It then builds that activity from
 * the captured intent and checks the texts of its visible views, read with the shared texts
 * helper.
 */
package mini.tools.mcpemods

import android.app.Activity
import android.os.Looper
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import mini.tools.mcpemods.presentation.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1, J2, J5: App starts Koin, the splash runs its phases and routes to Main, whose home menu lists the categories. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Koin's global context outlives a single test; stopping it lets the next test's App start a
     * fresh one.
     */
    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    @Test
    fun splashRoutesToTheHomeMenu() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // At most 300 rounds of 50 ms real sleep plus 100 ms of looper time; if nothing starts,
        // next stays null and the !! below fails the test.
        for (step in 0 until 300) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity ?: continue
            break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Two more seconds of looper time let Main finish filling its home menu before the texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val texts = texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Skins", "Add-ons", "Maps", "Textures", "Buildings", "Seeds")))
    }
}
