// Host stand-in for Android's DownloadManager under Robolectric (registered in robolectric.properties):
// Robolectric's own shadow only records requests, so this one also performs each request, over
// HTTP into the request's destination file, and reports its status and bytes like the system
// service (running, then successful or failed). The app's code is unchanged: it enqueues and polls
// DownloadManager as on a device.
package host

import android.app.DownloadManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {

    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val shadow = Shadow.extract<ShadowRequest>(request)
        thread(name = "download-$id") { perform(shadow) }
        return id
    }

    private fun perform(request: ShadowRequest) {
        request.status = DownloadManager.STATUS_RUNNING
        try {
            val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
            request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            if (connection.responseCode != 200) throw java.io.IOException("HTTP ${connection.responseCode}")
            request.totalSize = connection.contentLengthLong
            val file = File(request.destination.path!!)
            file.parentFile?.mkdirs()
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var read: Int
                    while (input.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                        request.bytesSoFar += read
                    }
                }
            }
            request.status = DownloadManager.STATUS_SUCCESSFUL
        } catch (e: Exception) {
            request.status = DownloadManager.STATUS_FAILED
        }
    }
}
