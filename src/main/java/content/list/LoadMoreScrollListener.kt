/*
 * Asks the view model for the next page once the list is scrolled so that the last adapter item is
 * fully visible. ContentListFragment adds it only for remote lists, and each scroll callback reads
 * that fragment's adapter and view model.
 */
package content.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val fragment: ContentListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any layout manager that is not a LinearLayoutManager gives null, so no load is started.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

        with(fragment) {
            if (getViewModel().showAds.value != true && layoutManager != null) {
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with 20 items, a last fully visible position of 19 equals 20 - 1, so a
                // load is requested; with an empty adapter both sides are -1 (NO_POSITION), so the
                // check also passes.
                if (lastVisibleItemPosition == adapter.itemCount - 1) {
                    val lastItem = getViewModel().contents.value?.lastOrNull()
                    // A trailing placeholder blocks the load; a null list passes because null !=
                    // true.
                    if (lastItem?.isEmpty != true) {
                        getViewModel().loadMore()
                    }
                }
            }
        }
    }
}
