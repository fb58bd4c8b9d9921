/*
 * Runs the pending action only if its weakly held view is still alive, swallowing any exception
 * the action throws.
 */
package app.task

import android.view.View
import app.action.PendingAction
import java.lang.ref.WeakReference

class WeakViewRunnable(view: View, val task: PendingAction): Runnable {
    val viewRef: WeakReference<View> = WeakReference(view)
    override fun run() {
        viewRef.get()?.let {
            try {
                task.run()
            }catch (_: Exception){}
        }
    }
}
