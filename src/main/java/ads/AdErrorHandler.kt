/*
 * Runs the callback on any RuntimeException and ignores the exception itself.
 */
package ads

import android.app.Activity

class AdErrorHandler(
    private val context: Activity,
    private val callback: Runnable
) {
    fun onError(e: RuntimeException) {
        callback.run()
    }
}
