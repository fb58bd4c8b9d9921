package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Sharing the app: a text with its name and its store link, through the system chooser. */
object FileUtils {

    @JvmStatic
    fun shareApp(context: Context, appName: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appName)
            .putExtra(Intent.EXTRA_TEXT, "$appName\nhttps://play.google.com/store/apps/details?id=${context.packageName}")
        val chooser = Intent.createChooser(send, appName)
        // An application context needs a new task to start the chooser.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
