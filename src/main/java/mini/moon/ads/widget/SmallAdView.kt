/*
 * Small native ad view that always shows the small layout, uses the same layout for the default
 * and collapsible cases, and turns collapsing off. Everything else comes from AdContainerView.
 */
package mini.moon.ads.widget

import ads.view.AdContainerView

import android.content.Context
import android.util.AttributeSet

import mini.moon.ads.AdResourceIds

class SmallAdView(context: Context, attrs: AttributeSet) : AdContainerView(context, attrs, 0) {
    override val defaultNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_small_native_ad_view

    override val collapsibleNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_small_native_ad_view

    override val isCollapsible: Boolean
        get() = false
}
