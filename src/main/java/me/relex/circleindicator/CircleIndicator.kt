package me.relex.circleindicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Page dots for a ViewPager on top of [BaseCircleIndicator]: one dot per page, the current page's
 * dot selected; a page change animates the old dot out and the new one in.
 */
class CircleIndicator(context: Context, attrs: AttributeSet?) : BaseCircleIndicator(context, attrs) {
    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val count = viewPager?.adapter?.count ?: 0
            if (count <= 0 || position == selectedPosition) return
            if (animatorIn.isRunning) animatorIn.end()
            if (animatorOut.isRunning) animatorOut.end()
            getChildAt(selectedPosition)?.let {
                it.setBackgroundResource(unselectedDrawable)
                animatorOut.setTarget(it)
                animatorOut.start()
            }
            getChildAt(position)?.let {
                it.setBackgroundResource(selectedDrawable)
                animatorIn.setTarget(it)
                animatorIn.start()
            }
            selectedPosition = position
        }
    }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        pager.removeOnPageChangeListener(pageListener)
        pager.addOnPageChangeListener(pageListener)
        updateIndicators(pager.adapter?.count ?: 0, pager.currentItem)
    }
}
