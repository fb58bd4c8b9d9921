/*
 * Exercises the content detail screen against a local ContentServer serving stubs/server/data.
 * Each test opens ContentDetailFragment in an IntentActivity with a ContentUiModel copied from one
 * base map item. Actions are done by clicking the fragment's binding views, and asynchronous
 * outcomes are awaited with until and idleMain, then read from the view model's contentLiveData,
 * the intents the host started, dialogs and toasts. Saved favourites and downloads are checked
 * through a second screen, the maps packs screen's filtered list, so the test sees what the app
 * stored rather than the detail's own state.
 */
package content

import android.app.DownloadManager
import androidx.core.os.bundleOf
import app.ads.ModType
import app.coins2.CoinSuggestionDialogFragment
import app.content.viewmodel.ContentDetailFragment
import app.guide.GuideFragment
import app.launcher.GameLauncherFragment
import app.model.ContentUiModel
import app.skin.SkinFullscreenFragment
import android.view.View
import content.list.ContentListFragment
import content.list.ContentListViewModel
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.mcpemods.R
import packs.ui.PacksFragment
import lists.idleMain
import lists.openScreen
import lists.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import mini.tools.mcpemods.presentation.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ContentServer
import java.io.File

/** J11: the detail screen as the content list opens it (IntentActivity hosting ContentDetailFragment). */
@RunWith(RobolectricTestRunner::class)
class ContentDetailTest {
    /**
     * Built with the test instance, so each test has its own server, which tearDown stops.
     */
    private val server = ContentServer(File("stubs/server/data")).start()

    /**
     * Points the app's requests at this server before any screen opens.
     */
    @Before
    fun setUp() { System.setProperty("mcpemods.server", server.baseUrl()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("mcpemods.server")
        // Koin's context is process-wide, and stopping it lets the next test's app start it
        // afresh.
        org.koin.core.context.stopKoin()
    }

    /**
     * The base item, id 101, which other tests copy with their own id, name, pack, price, position
     * or type.
     */
    private val map = ContentUiModel(101, "Sky Castle Adventure", "Climb the floating castle.", 1, 1, 0.0, null, "1.19",
        1700000300, 0.0, null, null, null, false, false, ModType.MAP)

    private fun open(item: ContentUiModel = map) =
        openScreen<ContentDetailFragment>(bundleOf("arg_mod" to item.mod, "arg_content" to item))

    /** The saved list a packs screen's quick filter ([filter]: its view id) opens. */
    private fun savedList(filter: Int): ContentListViewModel {
        // Opens the maps packs screen, taps the quick filter by its view id, builds the
        // IntentActivity that tap started and returns the single list fragment's view model.
        val (activity, packs) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        packs.binding.root.findViewById<View>(filter)!!.performClick()
        idleMain()
        val list = Robolectric.buildActivity(IntentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleMain()
        return list.supportFragmentManager.fragments.filterIsInstance<ContentListFragment>().single().getViewModel()
    }

    /**
     * The item the detail view model holds now; this throws if none was posted yet.
     */
    private val ContentDetailFragment.item get() = viewModel.contentLiveData.value!!

    /** The heart saves the item, the packs screen's favourites list shows it; a second tap takes it out again. */
    @Test
    fun favouriteIsSavedAndListed() {
        val (_, fragment) = open()
        assertEquals("Sky Castle Adventure", fragment.binding.toolbar.title.toString())
        // ivEnd1 is the heart, and the toolbar's end icon turning to the selected heart shows that
        // the item was saved.
        fragment.binding.toolbar.ivEnd1.performClick()
        until { fragment.item.favoriteInfo != null }
        assertEquals(R.drawable.ic_heart_selected, fragment.binding.toolbar.endIcon1Res)
        val favourites = savedList(R.id.tvFavorites)
        until { favourites.contents.value?.isNotEmpty() == true }
        assertEquals(listOf(101L), favourites.contents.value!!.map { it.id })
        // The favourites list that is already open empties on the second tap, so it follows the
        // stored favourites live.
        fragment.binding.toolbar.ivEnd1.performClick()
        until { favourites.contents.value?.isEmpty() == true }
        assertNull(fragment.item.favoriteInfo)
    }

    /** Download shows its progress until done (then listed as downloaded); play opens the launcher; uninstall removes it. */
    @Test
    fun downloadsPlaysThenUninstalls() {
        Robolectric.buildActivity(MainActivity::class.java).setup() // the home screen below follows the downloads
        val (activity, fragment) = open(map.copy(id = 102, name = "Desert Survival", pack = 2)) // its file is on the server
        val statuses = mutableListOf<Int?>()
        // Records each posted download status, null while the item has none, so the order can be
        // checked afterwards.
        fragment.viewModel.contentLiveData.observeForever { statuses += it.downloadInfo?.status }
        fragment.binding.downloadView.performClick()
        until { fragment.item.downloadInfo?.status == DownloadManager.STATUS_SUCCESSFUL }
        // A run such as null, 1, 2, 8 passes, because the first non-null status is pending and the
        // last is successful.
        assertEquals(DownloadManager.STATUS_PENDING, statuses.first { it != null })
        assertEquals(statuses.toString(), DownloadManager.STATUS_SUCCESSFUL, statuses.last())
        val downloaded = savedList(R.id.tvDownloaded)
        until { downloaded.contents.value?.isNotEmpty() == true }
        assertEquals(listOf(102L), downloaded.contents.value!!.map { it.id })

        // Once the item is downloaded, the same download view starts the launcher instead of a
        // download.
        fragment.binding.downloadView.performClick()
        idleMain()
        assertEquals(GameLauncherFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("arg_fragment"))

        fragment.binding.ivUninstall.performClick()
        until { fragment.item.downloadInfo == null }
        assertEquals(fragment.getString(R.string.common_uninstall_successful), ShadowToast.getTextOfLatestToast())
    }

    /** A file the server does not have: the download fails (16) and is taken back from the row. */
    @Test
    fun failedDownloadIsTakenBack() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val (_, fragment) = open() // 101's file is not on the server
        val statuses = mutableListOf<Int?>()
        fragment.viewModel.contentLiveData.observeForever { statuses += it.downloadInfo?.status }
        fragment.binding.downloadView.performClick()
        // Waits for a failure (16) followed by the row losing its download info, for example null,
        // 1, 16, null.
        until { DownloadManager.STATUS_FAILED in statuses && statuses.last() == null }
        assertEquals(statuses.toString(), null, statuses.last())
        assertTrue(statuses.toString(), DownloadManager.STATUS_FAILED in statuses)
    }

    /** A paid item not owned: download offers coins (the suggestion dialog) and downloads nothing. */
    @Test
    fun paidItemOffersCoinsInsteadOfDownloading() {
        // Priced at 160 as an addon that is not owned, so the tap must open the coin suggestion
        // dialog and start no download.
        val addon = map.copy(id = 303, name = "Dragons", pack = 3, price = 160.0, mod = ModType.ADDON)
        val (_, fragment) = open(addon)
        fragment.binding.downloadView.performClick()
        until { fragment.childFragmentManager.findFragmentByTag(CoinSuggestionDialogFragment::class.java.name) != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag(CoinSuggestionDialogFragment::class.java.name) is CoinSuggestionDialogFragment)
        assertNull(fragment.item.downloadInfo)
    }

    /** Cancel during the download takes the download back. */
    @Test
    fun cancelStopsTheDownload() {
        val (_, fragment) = open()
        fragment.binding.downloadView.performClick()
        until { fragment.item.downloadInfo != null }
        // The cancel control is looked up inside the download view itself.
        fragment.binding.downloadView.findViewById<android.view.View>(R.id.tvCancel)!!.performClick()
        until { fragment.item.downloadInfo == null }
        assertNull(fragment.item.downloadInfo)
    }

    /** A skin's detail: the fullscreen button opens the skin preview, the instruction button the guide. */
    @Test
    fun opensPreviewAndGuide() {
        // A skin item, whose cover bitmap must be loaded before the fullscreen button is tapped.
        val skin = map.copy(id = 501, name = "Knight", pack = 1, position = 1, mod = ModType.SKIN)
        val (activity, fragment) = open(skin)
        until { fragment.viewModel.coverBitmap.value != null }
        fragment.binding.ivFullscreen.performClick()
        idleMain()
        assertEquals(SkinFullscreenFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("arg_fragment"))
        // Here a tap on the root layout starts the guide screen.
        fragment.binding.rootLayout.performClick()
        idleMain()
        assertEquals(GuideFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("arg_fragment"))
    }
}
