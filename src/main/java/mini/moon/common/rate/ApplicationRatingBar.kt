/*
 * Inflates star_group into this LinearLayout and hands its llCustomRating group to a
 * StarRatingController, which receives this bar as its ratingBar. Setting rating only stores the
 * value.
 */
package mini.moon.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import mini.moon.common.R
import mini.moon.rating.StarRatingController

class ApplicationRatingBar(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0, 0) {

    init {
        inflate(context, R.layout.star_group, this)
        val rate = StarRatingController(findViewById<ViewGroup>(R.id.llCustomRating)!!)
        rate.ratingBar = this
    }

    var onRateListener: ((Int) -> Unit)? = null

    var rating: Float = 0F
        set(value) {
            field = value
        }
}
