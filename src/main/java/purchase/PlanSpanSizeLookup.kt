package purchase

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** Every plan card takes one column of the plan grid. */
class PlanSpanSizeLookup(private val context: Context, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
