package app.platform

import android.util.Log

/** Writes log messages to the platform log (android.util.Log) at a given priority. */
object PlatformLogger {
    private const val TAG = "AdLogger"

    val instance: PlatformLogger get() = this

    fun log(logger: PlatformLogger, message: String, priority: Int) {
        logger.println(priority, message)
    }

    fun println(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }
}
