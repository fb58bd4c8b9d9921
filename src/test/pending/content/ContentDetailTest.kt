// Waits for the detail screen's files (app/content/viewmodel, left out until the all-in build is green):
// move to src/test/java/content/ then. Written against the all-in sources; not yet run.
package content

import android.os.Looper
import androidx.core.os.bundleOf
import app.ads.ModType
import app.content.viewmodel.ContentDetailFragment
import app.model.ContentUiModel
import mini.moon.core.presentation.ui.common.IntentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.io.File
import java.time.Duration

/** J11: the detail screen as the content list opens it (IntentActivity hosting ContentDetailFragment). */
@RunWith(RobolectricTestRunner::class)
class ContentDetailTest {
    private val server = ContentServer(File("stubs/server/data")).start()

    @Before
    fun setUp() { System.setProperty("mcpemods.server", server.baseUrl()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("mcpemods.server")
        org.koin.core.context.stopKoin()
    }

    private val map = ContentUiModel(101, "Sky Castle Adventure", "Climb the floating castle.", 1, 1, 0.0, null, "1.19",
        1700000300, 0.0, null, null, null, false, false, ModType.MAP)

    private fun open(): ContentDetailFragment {
        val context = RuntimeEnvironment.getApplication()
        val intent = IntentActivity.createIntent(context, ContentDetailFragment::class.java, bundleOf("arg_mod" to ModType.MAP, "arg_content" to map))
        val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ContentDetailFragment>().single()
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits (main looper and the IO threads) until [done] holds. */
    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle() }
    }

    @Test
    fun showsTheItemAndSavesTheFavourite() {
        val fragment = open()
        assertEquals("Sky Castle Adventure", fragment.binding.toolbar.title.toString())
        fragment.binding.toolbar.ivEnd1.performClick()
        until { fragment.viewModel.contentLiveData.value?.favoriteInfo != null }
        assertNotNull(fragment.viewModel.contentLiveData.value?.favoriteInfo)
        fragment.binding.toolbar.ivEnd1.performClick()
        until { fragment.viewModel.contentLiveData.value?.favoriteInfo == null }
        assertNull(fragment.viewModel.contentLiveData.value?.favoriteInfo)
    }

    @Test
    fun downloadsThenUninstalls() {
        val fragment = open()
        fragment.viewModel.startInstallJob()
        until { fragment.viewModel.contentLiveData.value?.downloadInfo?.status == 8 }
        assertEquals(8, fragment.viewModel.contentLiveData.value?.downloadInfo?.status)
        fragment.binding.ivUninstall.performClick()
        until { fragment.viewModel.contentLiveData.value?.downloadInfo == null }
        assertNull(fragment.viewModel.contentLiveData.value?.downloadInfo)
    }
}
