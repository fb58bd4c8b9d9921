/*
 * Child views tagged "rate" are collected as stars, numbered by position, and each gets a runnable
 * posted with staggered delays. A click selects that star and every star before it, then pushes
 * the 1-based rating to the attached rating bar and its listener. ratingBar must be assigned
 * before clicks report anything.
 */
package mini.moon.rating

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import mini.moon.common.R
import mini.moon.common.rate.ApplicationRatingBar

class StarRatingController(viewGroup: ViewGroup) : View.OnClickListener {
    private val stars = ArrayList<View>()
    var ratingBar: ApplicationRatingBar? = null

    init {
        var currentDelay = 0

        (0 until viewGroup.childCount)
            .map { viewGroup.getChildAt(it) }
            .filter { "rate" == it.tag }
            .forEach {
                (it as? ImageView)?.setImageResource(R.drawable.bg_start_selector)
                // The star's id becomes its 0-based index, which onClick reads back; this
                // overwrites any id from the layout.
                it.id = stars.size
                it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                it.isSelected = false
                it.setOnClickListener(this)
                stars.add(it)

                // Delays grow by 100 ms per star: 0, 100 and 200 ms for the first three.
                it.postDelayed(StarPopRunnable(it, 0), currentDelay.toLong())
                currentDelay += 100
            }
    }

    override fun onClick(view: View) {
        // Clicking the third star (id 2) selects indexes 0 to 2 and reports rating 3.
        val selectedStartIndex = view.id
        // Update the star selections
        stars.forEachIndexed { index, starView ->
            // Cancel any animations
            starView.clearAnimation()
            // Update the selection
            starView.isSelected = index <= selectedStartIndex
        }
        // Inform the listeners
        ratingBar?.let { ratingBar ->
            val newRating = selectedStartIndex + 1
            ratingBar.rating = newRating.toFloat()
            // Forward a rate event
            ratingBar.onRateListener?.invoke(newRating)
        }
    }
}
