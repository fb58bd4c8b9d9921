package lists

import ads.useRemoteConfig
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import app.ads.ModType
import app.list.UtilityItemAdapter
import app.coins2.CoinSuggestionDialogFragment
import app.content.viewmodel.ContentDetailFragment
import content.list.ContentListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import packs.ui.PacksFragment
import server.ContentServer
import java.io.File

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
        money.noPrices()
        useRemoteConfig(null)
        org.koin.core.context.stopKoin()
    }

    private fun mapList(type: String) = bundleOf("arg_mod" to ModType.MAP, "arg_title" to type, "arg_content_type" to type, "arg_keyword" to null)

    /** J9: the maps' packs are listed; a pack opens its content list (after the full_list ad). */
    @Test
    fun packsScreenOpensAPack() {
        val (activity, fragment) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        assertEquals(app.ads.PackItem.valuesofMod(ModType.MAP).size, fragment.packsAdapter.value.itemCount)
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ContentListFragment::class.java.name, next.getStringExtra("arg_fragment"))
        assertEquals("Adventure", next.getStringExtra("arg_content_type"))
    }

    /** Opens the content list that [activity] started last and returns the names it lists once loaded (with [toEnd], once scrolled to its end and done paging). */
    private fun namesListedBy(activity: Activity, toEnd: Boolean = false): List<String> {
        val list = openScreen<ContentListFragment>(shadowOf(activity).nextStartedActivity.extras).second
        val viewModel = list.getViewModel()
        until { !viewModel.contents.value.isNullOrEmpty() }
        if (toEnd) {
            list.binding.recyclerView.scrollToPosition(viewModel.contents.value!!.size - 1)
            until { viewModel.isLoaded }
        }
        return viewModel.contents.value.orEmpty().map { it.name }
    }

    /** J9, J10: text from the editor screen (arg_output) searches this type's bundled lists, all read before the search. */
    @Test
    fun searchGoesThroughTheTextEditor() {
        val (activity, fragment) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        fragment.binding.tvSearch.performClick()
        val editor = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("arg_output", "jungle temple"))
        idleMain()
        assertEquals(listOf("Jungle Temple Run"), namesListedBy(activity))
    }

    /** J10: the add-ons' Premium filter lists only the paid items (the server's pack 9999). */
    @Test
    fun premiumFilterListsOnlyPaidItems() {
        val (activity, fragment) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "addons"))
        fragment.binding.tvPremium.performClick()
        idleMain()
        assertEquals(listOf("Flying Cars"), namesListedBy(activity))
    }

    /** J10: Skins → Premium lists each bundled paid skin once, after the list has laid out and scrolled to its end (bundled lists are one page). */
    @Test
    fun premiumSkinsAreListedOnce() {
        val (activity, fragment) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "skins"))
        fragment.binding.tvPremium.performClick()
        idleMain()
        assertEquals(listOf("Thunder Hero"), namesListedBy(activity, toEnd = true))
    }

    /** J10 error path: an unreachable server leaves the first page in the error state (1). */
    @Test
    fun unreachableServerShowsTheErrorState() {
        server.stop()
        val (_, fragment) = openScreen<ContentListFragment>(mapList("Adventure"))
        until { fragment.getViewModel().state == 1 }
        assertEquals(1, fragment.getViewModel().state)
    }

    /** J9: a pack the remote config names premium offers coins (the suggestion dialog) instead of opening. */
    @Test
    fun premiumPackSuggestsCoins() {
        val pack = app.ads.PackItem.valuesofMod(ModType.MAP).first().id
        useRemoteConfig("""{"premium_pack_ids": {"maps": [$pack]}}""")
        val (activity, fragment) = openScreen<PacksFragment>(bundleOf("arg_mod_key" to "maps"))
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        assertTrue(fragment.childFragmentManager.findFragmentByTag(CoinSuggestionDialogFragment::class.java.name) is CoinSuggestionDialogFragment)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** J10: the newest maps come a page at a time (an item opens its detail); scrolling to the end loads the next page, until one comes back empty. */
    @Test
    fun contentListLoadsMoreOnScroll() {
        val count = ModType.MAP.maxItems + 2
        val dir = java.nio.file.Files.createTempDirectory("catalogue").toFile()
        File(dir, "catalogue.json").writeText((1..count).joinToString(",", "{\"maps\": [", "]}") {
            """{"id": ${1000 + it}, "name": "Map $it", "description": "", "pack": 1, "position": $it, "support_version": "1.0", "timestamp": ${1700000000 + it}, "price": 0.0}"""
        })
        val pages = ContentServer(dir).start()
        System.setProperty("mcpemods.server", pages.baseUrl())
        val (activity, fragment) = openScreen<ContentListFragment>(mapList("New"))
        val viewModel = fragment.getViewModel()
        val list = fragment.binding.recyclerView
        until { viewModel.contents.value != null }
        assertEquals(ModType.MAP.maxItems, viewModel.contents.value!!.size)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // an item opens its detail (after the full_detail ad)
        idleMain()
        assertEquals(ContentDetailFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("arg_fragment"))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        until { viewModel.contents.value!!.size == count }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        until { viewModel.isLoaded }
        pages.stop()
        assertEquals((count downTo 1).map { 1000L + it }, viewModel.contents.value!!.map { it.id })
    }

    /** J5, J7, J8: Main's settings icon opens the settings; each row opens its screen; More apps lists the config's app, a tap opens its store page. */
    @Test
    fun everySettingsRowOpensItsScreen() {
        // The store offers a weekly plan, so the purchase screen has one to show.
        money.price("premium_weekly", "subs", "$1.99")
        val (activity, fragment) = settingsFromMain("""{"is_enabled_more_apps": true, "is_enabled_internal_more_apps": true, "recommended_apps":
            [{"title": "Maps", "icon_url": "", "description": "More maps", "rate": 4.5, "size": "12MB", "cover_url": "", "package_name": "com.example.maps"}]}""")
        val adapter = fragment.adapter.value
        val holder: UtilityItemAdapter.ViewHolder = adapter.createViewHolder(fragment.binding.recyclerView)
        val started = adapter.currentList.indices.map { row ->
            adapter.bindViewHolder(holder, row)
            holder.binding.clRoot.performClick()
            idleMain()
            shadowOf(activity).nextStartedActivity
        }
        val opened = started.map { it?.let { it.getStringExtra("arg_fragment") ?: it.component?.className ?: it.action }
            ?: fragment.childFragmentManager.fragments.lastOrNull()?.javaClass?.name }
        assertEquals(listOf("account_type", "language", "recommendation", "rate", "share", "policy"), adapter.currentList.map { it.tag })
        assertEquals(listOf(mini.moon.iapv4.ui.subscription.SubscriptionPurchaseActivity::class.java.name, app.language3.LanguageFragment::class.java.name,
            app.container.CoreContainerFragment::class.java.name,             mini.moon.rating.RateAppSheet::class.java.name, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW), opened)
        val (moreApps, _) = openStarted<app.container.CoreContainerFragment>(started[2]!!)
        val apps = moreApps.findViewById<androidx.recyclerview.widget.RecyclerView>(mini.moon.recommendation.R.id.recycleViewRecommendedApp)!!
        assertEquals(1, apps.adapter!!.itemCount)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("market://details?id=com.example.maps", shadowOf(moreApps).nextStartedActivity.dataString)
    }
}
