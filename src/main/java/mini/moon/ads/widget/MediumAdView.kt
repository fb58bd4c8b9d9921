/*
 * Medium native ad view that always shows the medium layout, uses the same layout for the default
 * and collapsible cases, and turns collapsing off. Everything else comes from AdBackgroundView.
 */
package mini.moon.ads.widget

import ads.view.AdBackgroundView

import android.content.Context
import android.util.AttributeSet

import mini.moon.ads.AdResourceIds

class MediumAdView(context: Context, attrs: AttributeSet) : AdBackgroundView(context, attrs, 0) {
    override val defaultNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_medium_native_ad_view

    override val collapsibleNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_medium_native_ad_view

    override val isCollapsible: Boolean
        get() = false
}
