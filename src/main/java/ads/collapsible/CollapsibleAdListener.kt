package ads.collapsible

import ads.api.NativeAdTask
import ads.view.AdContainerView

/** Tells the slot's observer that its native ad collapsed. */
class CollapsibleAdListener(private val container: AdContainerView) : NativeAdTask {
    override fun onCollapsed() {
        container.onStateChanged?.invoke(true)
    }
}
