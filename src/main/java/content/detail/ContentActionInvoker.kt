package content.detail

import app.ui2.BaseFragment2

/**
 * A screen's toolbar start-icon action; kind 1 (the skin preview) closes the screen.
 */
class ContentActionInvoker(private val fragment: BaseFragment2<*, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.closeScreen()
    }
}
