/*
 * Medium native ad view for the bottom of the screen. It uses the medium layout for both cases,
 * draws its own background and never collapses. After inflation it shows a border strip and moves
 * the background views down by the border's thickness.
 */
package mini.moon.ads.widget

import ads.view.AdBackgroundView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import mini.moon.ads.AdResourceIds

class BottomMediumAdView(context: Context, attrs: AttributeSet) : AdBackgroundView(context, attrs, 0) {
    override val defaultNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_medium_native_ad_view

    override val collapsibleNativeAdLayoutRes: Int
        get() = AdResourceIds.layout.mini_medium_native_ad_view

    override val backgroundDrawableRes: Int
        get() = AdResourceIds.drawable.bg_bottom_medium_native_ad_view

    override val isCollapsible: Boolean
        get() = false

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        // A layout without viewBorder skips all border handling, including the margins set below.
        val viewBorder = view.findViewById<View>(AdResourceIds.id.viewBorder) ?: return
        viewBorder.setVisibility(View.VISIBLE)
        viewBorder.setBackgroundResource(AdResourceIds.drawable.border_bottom_medium_native_ad_view)

        // This pixel size becomes the top margin of both background views, so each one is offset
        // by the border thickness.
        val size = viewBorder.getResources().getDimensionPixelSize(AdResourceIds.dimen.ad_view_border_size)

        val background = view.findViewById<View>(AdResourceIds.id.background)
        if (background != null) {
            // The cast throws if the parent's layout params do not carry margins.
            val layoutParams = background.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, size, 0, 0)
            background.setLayoutParams(layoutParams)
        }

        val frameLayout = view.findViewById<View>(AdResourceIds.id.viewBackground)
        if (frameLayout != null) {
            val layoutParams = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, size, 0, 0)
            frameLayout.setLayoutParams(layoutParams)
        }
    }
}
