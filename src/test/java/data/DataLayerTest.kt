/*
 * Exercises three data-layer pieces directly, with no repository in between: the API client
 * against the local content server, the download service writing its file, and the DAO's download
 * update. Each test instance starts its own server. The download test needs steps in order:
 * enqueue, wait for the last status, check the file, then write that status into an in-memory
 * database. tearDown stops the server and clears the address property.
 */
package data

import android.app.DownloadManager
import android.content.Context
import androidx.core.net.toFile
import androidx.room.Room
import app.ads.ContentEntity
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.ModType
import app.remoteconfig.LazyRemoteConfig
import app.repo.RemoteConfigRepoImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import mini.tools.mcpemods.data.local.MainDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remote.ContentDownloadServiceImpl
import remote.ServerKind
import remote.createModsApi
import server.ContentServer
import java.io.File
import java.util.zip.ZipFile

/** The app's API client, download service and database against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * As in ContentRepositoryTest, every test instance starts its own server.
     */
    private val server = ContentServer(File("stubs/server/data")).start()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("mcpemods.server")
    }

    @Test
    fun catalogueAndSearchComeFromTheServerThroughTheApiClient() {
        // Set before createModsApi builds the client; tearDown clears it.
        System.setProperty("mcpemods.server", server.baseUrl())
        val api = createModsApi(ServerKind.API_MAIN, OkHttpClient())
        runBlocking {
            // Page 0 with size 10 returns every map, newest first; !! fails the test if the call
            // returns null.
            val newest = api.fetchMods("maps", 0, 10, 0, "t", null, 6, "0.0", 1, "en", null, null)!!
            assertEquals(listOf(102L, 101L, 103L), newest.map { it.id })
            assertEquals("1.20", newest[0].supportVersion)
            // With the second and third arguments 1 and 2, only map 101 remains.
            assertEquals(listOf(101L), api.fetchMods("maps", 1, 2, 0, "t", null, 6, "0.0", 1, "en", null, null)!!.map { it.id })
            // The uppercase query "SWORD" still finds add-on 302.
            assertEquals(listOf(302L), api.searchMods("addons", "SWORD", 0, 10, 6, 1, "en")!!.map { it.id })
        }
    }

    @Test
    fun downloadLandsInContentRepackedAndTheRowKeepsItsFavourite() {
        val service = ContentDownloadServiceImpl(context, RemoteConfigRepoImpl(context, LazyRemoteConfig()))
        // Building 201 has no download info yet; getFileUri and buildUrl derive the target path
        // and the download URL from it.
        val building = ContentEntity(201, "Small Oak House", null, 1, 1, null, null, null, null, null, null, null, null, null, ModType.BUILDING)
        val id = service.enqueueDownload(building.getFileUri(context), building.buildUrl(server.baseUrl()), building.name)
        // last() returns only after the flow completes, and there is no timeout, so a flow that
        // never ends hangs the test.
        val info = runBlocking { service.observeDownload(DownloadInfo(id, DownloadManager.STATUS_PENDING, 0, 0, 1), ModType.BUILDING).last() }
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, info.status)

        val file = building.getFileUri(context).toFile()
        assertEquals(File(context.getExternalFilesDir("content"), "buildings_1.mcaddon"), file)
        ZipFile(file).use { zip ->
            val manifest = zip.getInputStream(zip.getEntry("house_bp/manifest.json")).readBytes().toString(Charsets.UTF_8)
            assertEquals("{\"header\": {\"name\": \"Small Oak House by AddonHub\", \"description\": \"AddonHub building\"}, \"modules\": []}", manifest)
        }

        // The progress write touches only the download columns: a favourite saved meanwhile stays.
        val db = Room.inMemoryDatabaseBuilder(context, MainDatabase::class.java).build()
        runBlocking {
            db.contentDao().insert(building.copy(favoriteInfo = FavoriteInfo(5)))
            db.contentDao().updateDownloadInfo(201, info)
            // The DAO takes the plural key "buildings", not a ModType.
            val row = db.contentDao().observeDownloaded("buildings").first().single()
            assertEquals(FavoriteInfo(5), row.favoriteInfo)
            // The whole DownloadInfo must round-trip unchanged.
            assertEquals(info, row.downloadInfo)
        }
        db.close()
    }
}
