package utils

import android.content.Context
import android.content.Intent

/** Sharing the app: a text with its name and its store page, through the system chooser. */
object FileUtils {

    @JvmStatic
    fun shareApp(context: Context, appName: String) {
        val text = appName + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appName)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, appName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
