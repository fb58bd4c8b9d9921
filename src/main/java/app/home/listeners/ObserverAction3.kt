package app.home.listeners

import android.view.View

/**
 * Click body picked by [kind]; 2: a list row tapped, handing the row's item to the list's listener.
 */
class ObserverAction3(val kind: Int, val listener: Any, val item: Any?) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(v: View?) = invoke(v)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> (listener as (Any?) -> Any?).invoke(item)
            else -> throw IllegalArgumentException("ObserverAction3 kind $kind")
        }
    }
}
