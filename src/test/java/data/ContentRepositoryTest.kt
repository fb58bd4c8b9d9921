// Waits for MainRepoImpl to enter the build (SkinBitmapFetcher -> skin.convert.SkinConverter -> app.ads.DeviceTypeHelper):
// move to src/test/java/data/ then. Checked against the stand-in server with the missing types stood in.
package data

import android.app.DownloadManager
import android.content.Context
import androidx.core.net.toFile
import androidx.room.Room
import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.ModType
import app.common.Resource
import app.content.MainPreferences
import app.repo.ContentRepository
import app.repo.DownloadListFilter
import app.repo.MainRepoImpl
import app.repo.RemoteConfigRepoImpl
import app.remoteconfig.LazyRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mini.tools.mcpemods.data.local.MainDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.ApiServiceProviderImpl
import remote.ContentDownloadServiceImpl
import remote.ServerKind
import remote.createModsApi
import server.ContentServer
import skin.convert.NoContentException
import java.io.File
import java.util.zip.ZipFile

/** The content jobs through the app's repository, against the stand-in server and a Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentRepositoryTest {
    /**
     * Robolectric's application context; Room, the preferences, the download service and the
     * expected file paths all derive from it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is constructed, so every test gets a fresh server over the
     * same data directory; tearDown stops it.
     */
    private val server = ContentServer(File("stubs/server/data")).start()
    private lateinit var db: MainDatabase
    private lateinit var api: ApiServiceProviderImpl
    private lateinit var repo: ContentRepository

    @Before
    fun setUp() {
        // The address goes in before any API client is created, and tearDown clears it so no later
        // test reaches this stopped server.
        System.setProperty("mcpemods.server", server.baseUrl())
        val client = OkHttpClient()
        val remoteConfig = RemoteConfigRepoImpl(context, LazyRemoteConfig())
        // One API per ServerKind, all sharing a single OkHttpClient and the same remote config.
        api = ApiServiceProviderImpl(createModsApi(ServerKind.API_MAIN, client), createModsApi(ServerKind.API_RESERVE, client),
            createModsApi(ServerKind.DATA_RESERVE, client), remoteConfig)
        // A file-backed database named content.db rather than an in-memory one; tearDown closes it
        // before the server stops.
        db = Room.databaseBuilder(context, MainDatabase::class.java, "content.db").build()
        val prefs = MainPreferences(context).apply { putBoolean("pref_is_hide_unsupported_content", false) }
        // The preference is written before the repository is built, so the repository sees it from
        // its first call.
        repo = MainRepoImpl(context, api, db.contentDao(), ContentDownloadServiceImpl(context, remoteConfig), prefs, remoteConfig)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("mcpemods.server")
    }

    /**
     * Waits for the first value that is not Loading, so the result is either Success or Error; if
     * the flow ends with only Loading values, first throws NoSuchElementException.
     */
    private fun <T> Flow<Resource<T>>.result(): Resource<T> = runBlocking { first { it !is Resource.Loading } }

    /**
     * An unchecked cast: an Error result fails the test with ClassCastException, not an assertion
     * message.
     */
    private fun <T> Flow<Resource<T>>.data(): T = (result() as Resource.Success<T>).data

    @Test
    fun listPageComesFromTheServerAndFavouritesReachTheDatabase() {
        // "New": newest first, the nsfw map left out by the server
        val page = repo.loadContentList(ModType.MAP, 1, null, "New").data()
        // "New" yields the ids in the order 102, 101, 103, and map ids alone are checked.
        assertEquals(listOf(102L, 101L, 103L), page.map { it.id })
        assertTrue(page.all { it.mod == ModType.MAP })
        // With the third argument 2 and category "Survival", only map 102 comes back.
        assertEquals(listOf(102L), repo.loadContentList(ModType.MAP, 1, 2, "Survival").data().map { it.id })

        // Saving the first item with FavoriteInfo(1L) is what places it under the Favorites filter
        // read next.
        runBlocking { repo.insert(page[0].copy(favoriteInfo = FavoriteInfo(1L))) }
        assertEquals(listOf(102L), runBlocking { repo.observeContents(ModType.MAP, "Favorites").first() }.map { it.id })
    }

    @Test
    fun searchFindsNamesAndAnEmptyFirstPageIsAnError() {
        assertEquals(listOf(302L), repo.search(ModType.ADDON, " sword ", 1).data().map { it.id })
        // A search with no matches on page 1 comes back as an Error wrapping NoContentException,
        // not as an empty Success.
        assertTrue((repo.search(ModType.SKIN, "dragon", 1).result() as Resource.Error).throwable is NoContentException)
    }

    @Test
    fun downloadLandsInContentRepackedAndUpdatesTheRow() {
        // single() fails unless exactly one building is listed.
        val building = repo.loadContentList(ModType.BUILDING, 1, 1, "Houses").data().single()
        assertTrue(repo.download(building).data() is Long)
        val done = runBlocking {
            // runBlocking waits for its child coroutines, so this endless collector must be
            // cancelled once the row appears, or the test never returns.
            val tracker = launch(Dispatchers.IO) { repo.getDownloadContentList().collect { } }
            // withTimeout throws TimeoutCancellationException if no downloaded row appears within
            // 20 seconds.
            val rows = withTimeout(20_000) { repo.observeContents(ModType.BUILDING, "Downloaded").first { it.isNotEmpty() } }
            tracker.cancel()
            rows.single()
        }
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, done.downloadInfo!!.status)
        val file = building.getFileUri(context).toFile()
        // The file is expected at content/buildings_1.mcaddon under the app's external files
        // directory.
        assertEquals(File(context.getExternalFilesDir("content"), "buildings_1.mcaddon"), file)
        ZipFile(file).use { zip ->
            val manifest = zip.getInputStream(zip.getEntry("house_bp/manifest.json")).readBytes().toString(Charsets.UTF_8)
            // The manifest must match exactly, including spacing and key order, so any change in
            // how the archive is rewritten breaks this check.
            assertEquals("{\"header\": {\"name\": \"Small Oak House by AddonHub\", \"description\": \"AddonHub building\"}, \"modules\": []}", manifest)
            // The icon is only checked to be larger than 100 bytes.
            assertTrue(zip.getEntry("house_bp/pack_icon.png").size > 100)
        }
    }

    @Test
    fun progressWritesKeepAFavouriteSavedDuringTheDownload() {
        // Map 7 is stored with a pending DownloadInfo and no favourite.
        val item = ContentEntity(7, "x", "y", 1, 1, null, null, null, null, null, null,
            DownloadInfo(3, DownloadManager.STATUS_PENDING, 0, 0, 1), null, null, ModType.MAP)
        runBlocking {
            repo.insert(item)
            // The second insert, same id 7, adds FavoriteInfo(5).
            repo.insert(item.copy(favoriteInfo = FavoriteInfo(5)))
            // The collector gets the original item, which has no favourite; the favourite survives
            // only if the progress write leaves the other columns alone, with downloadedBytes 4
            // checked below.
            DownloadListFilter.DownloadItemCollector(repo as MainRepoImpl, item).emit(DownloadInfo(3, DownloadManager.STATUS_RUNNING, 10, 4, 1))
            val row = repo.observeContent(ModType.MAP, 7).first()!!
            assertEquals(FavoriteInfo(5), row.favoriteInfo)
            assertEquals(4L, row.downloadInfo!!.downloadedBytes)
        }
    }
}
