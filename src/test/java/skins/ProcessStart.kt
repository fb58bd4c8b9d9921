package skins

import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric

/**
 * What Android does at process start for the skin jobs: the manifest's androidx.startup provider
 * initialises WorkManager. Robolectric gives each test a new app with new folders but keeps library
 * statics, so the last test's startup, WorkManager and FileProvider roots are forgotten first.
 */
fun startProcess() {
    for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            AppInitializer::class.java to "sInstance")) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "mini.tools.mcpemods.androidx-startup")
}
