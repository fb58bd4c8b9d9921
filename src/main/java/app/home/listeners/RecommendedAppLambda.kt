package app.home.listeners

import android.view.View
import androidx.lifecycle.MediatorLiveData

/**
 * Body picked by [kind]:
 * - 0: a plan's ownership changed: the has-purchase mediator ([first]) is recomputed for the
 *   subscription view model ([second]);
 * - 2: a list row tapped ([first] = the row's item, [second] = the list's listener);
 */
class RecommendedAppLambda(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(v: View?) = invoke(v)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> SubscriptionViewModel.updateHasPurchase(second as SubscriptionViewModel, first as MediatorLiveData<Boolean>)
            2 -> (second as (Any?) -> Any?).invoke(first)
            else -> throw IllegalArgumentException("RecommendedAppLambda kind $kind")
        }
    }
}
