package app.util

import android.content.Context
import android.content.Intent

object FileUtils {
    /** Opens the share sheet with the app's name and its store page link. */
    @JvmStatic
    fun shareApp(context: Context, appName: String) {
        val link = "https://play.google.com/store/apps/details?id=" + context.packageName
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(Intent.EXTRA_TEXT, "$appName\n$link")
        }
        context.startActivity(Intent.createChooser(intent, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
