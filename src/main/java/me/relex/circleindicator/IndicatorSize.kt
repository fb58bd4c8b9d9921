package me.relex.circleindicator

/**
 * Width of the selected dot (the introduction makes it wider on its last page); the other dots keep
 * the indicator's width. The indicator moves its selection in its own page listener, which runs
 * after listeners added before setViewPager, so the widths are applied once the change is handled.
 */
var CircleIndicator.fgSize: Int
    get() = getChildAt(selectedPosition)?.layoutParams?.width ?: width
    set(value) {
        post {
            for (i in 0 until childCount) {
                val dot = getChildAt(i)
                dot.layoutParams = dot.layoutParams.apply { width = if (i == selectedPosition) value else this@fgSize.width }
            }
        }
    }
