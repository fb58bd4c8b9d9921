/*
 * Runs the skin-pack export on one 64×64 blue bitmap and inspects the archive it leaves in the
 * app's external Downloads folder. The task's result arrives through MakeSkinPack.resultEvent,
 * which a throwaway lifecycle owner observes, and waitFor pumps the main looper until that result
 * lands. The test then reads the zip's entry names, skins.json, manifest.json and the PNG, and
 * checks that the unzipped pack folder was removed.
 */
package app.android

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import mini.tools.mcpemods.data.worker.MakeSkinPack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipFile

/** J14: the skin pack is exported and built the way the launcher starts it (SkinPackExportTask). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkinPackTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

    /**
     * Runs as each test instance is built, so it comes before the test body starts any export.
     */
    init {
        skins.startProcess()
    }

    /**
     * Polls done for up to 20 s, draining the main looper and sleeping 20 ms between tries so
     * background threads can post their work; it ends in an assert that fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun installSkinBuildsMcpackWithManifestSkinsTextsAndPng() {
        var result: Pair<Uri, Int>? = null
        // Observed while this test runs only: the event is static and goes to one observer.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        MakeSkinPack.resultEvent.observe(owner) { result = it }
        // Given id "7" and 0, the result is expected to carry 7 as its second value, and the pack
        // is expected to be named 7_pack.mcpack.
        SkinPackExportTask(arrayListOf(skin), app, "7", 0).run()
        waitFor { result != null }

        assertEquals(7, result!!.second)
        assertEquals("com.minigames.mcpemods.provider", result!!.first.authority)
        val pack = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "7_pack.mcpack")
        ZipFile(pack).use { zip ->
            val names = zip.entries().toList().map { it.name }
            assertTrue(names.toString(), names.containsAll(listOf("manifest.json", "skins.json", "texts/en_US.lang", "skin_0.png")))
            val skins = zip.getInputStream(zip.getEntry("skins.json")).reader().readText()
            assertTrue(skins, skins.contains("\"texture\": \"skin_0.png\""))
            // Parses skins.json so that malformed JSON fails the test, which the texture substring
            // check alone would not catch.
            org.json.JSONObject(skins)
            val manifest = org.json.JSONObject(zip.getInputStream(zip.getEntry("manifest.json")).reader().readText())
            assertEquals("skin_pack", manifest.getJSONArray("modules").getJSONObject(0).getString("type"))
            val png = BitmapFactory.decodeStream(zip.getInputStream(zip.getEntry("skin_0.png")))
            assertEquals(64, png.width)
        }
        // the pack folder is gone once archived
        assertTrue(!File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "7_pack").exists())
        // Moving to DESTROYED ends this owner's observation of the static event.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
    }
}
