package app.pager

import androidx.viewpager.widget.ViewPager

/** ViewPager page listener that runs [onPageSelected] for each newly selected page. */
class PageChangeListener(private val onPageSelected: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) = onPageSelected.invoke(position)

    override fun onPageScrollStateChanged(state: Int) {}
}
