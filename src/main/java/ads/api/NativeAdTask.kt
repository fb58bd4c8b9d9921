package ads.api

/** Hears that a collapsible native ad was collapsed. */
interface NativeAdTask {
    fun onCollapsed()
}
