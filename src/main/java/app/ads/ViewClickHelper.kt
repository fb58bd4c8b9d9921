package app.ads

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Click listeners that ignore a second click on the same view within [INTERVAL_MS], so a double
 * tap doesn't open a screen twice.
 */
object ViewClickHelper {
    private const val INTERVAL_MS = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    @JvmStatic
    fun setOnSingleClickListener(view: View, action: (View) -> Any?) {
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            val last = lastClicks[v]
            if (last == null || now - last >= INTERVAL_MS) {
                lastClicks[v] = now
                action(v)
            }
        }
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = setOnSingleClickListener(view, action)

    @JvmStatic
    fun setSafeOnClickListener(view: View, action: (View) -> Any?) = setOnSingleClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnSingleClickListener(view, action)
}

/** Extension form of [ViewClickHelper.setOnSingleClickListener]. */
fun View.setSafeOnClickListener(action: (View) -> Any?) = ViewClickHelper.setOnSingleClickListener(this, action)
