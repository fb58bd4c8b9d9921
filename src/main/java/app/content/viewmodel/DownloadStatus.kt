package app.content.viewmodel

/** Download states beside android.app.DownloadManager's status codes (8 successful, 16 failed). */
object DownloadStatus {
    /** The item was never downloaded. */
    const val NOT_DOWNLOAD = 0
}
