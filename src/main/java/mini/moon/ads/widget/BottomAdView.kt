/*
 * A bottom ad slot that adds nothing to AdContainerView beyond the constructor used for XML
 * inflation.
 */
package mini.moon.ads.widget

import ads.view.AdContainerView

import android.content.Context
import android.util.AttributeSet

class BottomAdView(context: Context, attrs: AttributeSet) : AdContainerView(context, attrs, 0)
