/*
 * Checks that the fixed ids in McpeModsResources resolve to the expected resource names in the
 * built app, that the app_name string is not blank, and that the app_name id equals
 * R.string.app_name.
 */
package mini.tools.mcpemods

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The id holders' fixed numbers must name the resources that the build links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedIdsResolveToTheirNames() {
        val res = context.resources
        assertEquals("app_name", res.getResourceEntryName(McpeModsResources.string.app_name))
        assertEquals("common_toolbar", res.getResourceEntryName(McpeModsResources.layout.common_toolbar))
        assertTrue(context.getString(McpeModsResources.string.app_name).isNotBlank())
        // The fixed number must equal the generated R id, not just name the same resource.
        assertEquals(McpeModsResources.string.app_name, R.string.app_name)
    }
}
