package ads.api

/** Gets the first say when a collapsible native ad is collapsed; true means it handled it. */
interface CollapsibleAdInterceptor {
    fun removeNativeAd(): Boolean

    fun onCollapse(): Boolean = removeNativeAd()
}
