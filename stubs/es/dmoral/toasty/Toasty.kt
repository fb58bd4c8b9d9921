// Stand-in for Toasty (com.github.GrenderG:Toasty, JitPack only, not served): styled toasts.
// A plain android.widget.Toast (the caller shows it) with Toasty's global configuration (gravity, offsets, queueing).
package es.dmoral.toasty

import android.content.Context
import android.graphics.Typeface
import android.widget.Toast

object Toasty {

    @JvmField var currentTypeface: Typeface? = null
    @JvmField var textSize: Int = 16
    @JvmField var tintIcon: Boolean = true
    @JvmField var allowQueue: Boolean = true
    @JvmField var toastGravity: Int = -1
    @JvmField var xOffset: Int = -1
    @JvmField var yOffset: Int = -1

    private var lastToast: Toast? = null

    @JvmStatic
    fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast {
        val toast = Toast.makeText(context, message, duration)
        if (toastGravity != -1) toast.setGravity(toastGravity, xOffset.coerceAtLeast(0), yOffset.coerceAtLeast(0))
        if (!allowQueue) lastToast?.cancel()
        lastToast = toast
        return toast
    }
}
