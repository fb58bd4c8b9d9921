package recommendations

import android.view.View
import mini.moon.recommendation.ItemRecommendedApp
import mini.moon.recommendation.RecommendedAppAdapter

/** A recommended app's row or download button: opens the app's store page (and logs it). */
class AppClickListener(
    private val holder: RecommendedAppAdapter.AppViewHolder,
    private val app: ItemRecommendedApp
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.bind(app)
    }
}
