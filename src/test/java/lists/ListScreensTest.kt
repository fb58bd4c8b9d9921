// Waits for the list screens' files (packs/ui, content/list, app/list; left out until the all-in build is green):
// move to src/test/java/lists/ then. Written against the all-in sources; not yet run.
package lists

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.ModType
import app.list.UtilityFragment
import app.list.UtilityItemAdapter
import content.list.ContentListFragment
import mini.moon.core.presentation.ui.common.IntentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import packs.ui.PacksFragment
import server.ContentServer
import java.io.File
import java.time.Duration

/** J9 packs, J10 content list with load-more, J7 settings list: each started as the app starts it (IntentActivity). */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val server = ContentServer(File("stubs/server/data")).start()

    @Before
    fun setUp() { System.setProperty("mcpemods.server", server.baseUrl()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("mcpemods.server")
        org.koin.core.context.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle() }
    }

    private inline fun <reified F : Fragment> open(args: android.os.Bundle?): Pair<Activity, F> {
        val intent = IntentActivity.createIntent(RuntimeEnvironment.getApplication(), F::class.java, args)
        val activity = Robolectric.buildActivity(IntentActivity::class.java, intent).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun mapList(type: String) = bundleOf("arg_mod" to ModType.MAP, "arg_title" to type, "arg_content_type" to type, "arg_keyword" to null)

    /** J9: the maps' packs are listed; a pack opens its content list (after the full_list ad). */
    @Test
    fun packsScreenOpensAPack() {
        val (activity, fragment) = open<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        assertEquals(app.ads.PackItem.valuesofMod(ModType.MAP).size, fragment.packsAdapter.value.itemCount)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ContentListFragment::class.java.name, next.getStringExtra("arg_fragment"))
        assertEquals("Adventure", next.getStringExtra("arg_content_type"))
    }

    /** J9: text from the editor screen (arg_output) searches this type's content. */
    @Test
    fun searchGoesThroughTheTextEditor() {
        val (activity, fragment) = open<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        fragment.binding.tvSearch.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("arg_output", "castle"))
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("castle", next.getStringExtra("arg_keyword"))
    }

    /** J10 error path: an unreachable server leaves the first page in the error state (1). */
    @Test
    fun unreachableServerShowsTheErrorState() {
        server.stop()
        val (_, fragment) = open<ContentListFragment>(mapList("Adventure"))
        until { fragment.getViewModel().state == 1 }
        assertEquals(1, fragment.getViewModel().state)
    }

    /** J7: the settings rows are listed and the language row opens the language screen. */
    @Test
    fun settingsRowOpensItsScreen() {
        val (activity, fragment) = open<UtilityFragment>(null)
        val adapter = fragment.adapter.value
        val row = adapter.currentList.indexOfFirst { it.tag == "language" }
        val holder: UtilityItemAdapter.ViewHolder = adapter.createViewHolder(fragment.binding.recyclerView)
        adapter.bindViewHolder(holder, row)
        holder.binding.clRoot.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(app.language3.LanguageFragment::class.java.name, next.getStringExtra("arg_fragment"))
    }
}
