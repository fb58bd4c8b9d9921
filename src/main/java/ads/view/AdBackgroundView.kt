/*
 * Abstract ad container that reads an optional background color resource from its XML attributes
 * at construction and, once the ad layout is inflated, makes the background child visible with a
 * drawable, tinting it when a color was given. Subclasses can change the drawable by overriding
 * backgroundDrawableRes.
 */
package ads.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat as ColorUtils
import mini.moon.ads.AdResourceIds

// defStyleAttr is not forwarded; the base view always receives 0
abstract class AdBackgroundView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    AdContainerView(context, attrs, 0) {
    var backgroundColorRes: Int? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, AdResourceIds.styleable.StyleableAdView).apply {
            // getResourceId returns -1 when the attribute is absent, and takeIf keeps only
            // positive ids, so a missing or zero value leaves the color null and no tint is
            // applied.
            backgroundColorRes =
                getResourceId(AdResourceIds.styleable.StyleableAdView_backgroundColor, -1)
                    .takeIf { it > 0 }
            recycle()
        }
    }

    override fun onViewInflated(adView: View) {
        adView.findViewById<View>(AdResourceIds.id.viewBackground)?.apply {
            visibility = View.VISIBLE
            setBackgroundResource(backgroundDrawableRes)
            backgroundColorRes?.let {
                backgroundTintList = ColorStateList.valueOf(
                    ColorUtils.getColor(
                        context, it
                    )
                )
            }
        }
    }

    open val backgroundDrawableRes: Int
        get() = AdResourceIds.drawable.bg_medium_native_ad_view
}
