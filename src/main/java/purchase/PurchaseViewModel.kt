package purchase

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.livedata.EventLiveData
import subscription.model.SubscriptionInfo
import subscription.model.SubscriptionPlan

/**
 * The premium screen: the plans and features of the offer it was opened with (extra
 * "key_config"; none when absent), the chosen plan, and the purchase of that plan (purchaseEvent
 * carries its product to the screen, which starts the billing flow).
 */
class PurchaseViewModel(extras: Bundle?) : ViewModel() {

    class UiState(val plans: List<SubscriptionPlan>, val unlockFeatures: List<String>?)

    val uiState: UiState = extras?.getParcelable<SubscriptionInfo>("key_config").let {
        UiState(it?.subscriptions ?: emptyList(), it?.features)
    }

    var selectedPlan: SubscriptionPlan? = null

    val purchaseEvent = EventLiveData<String>()

    /** Nothing is bought without a chosen plan. */
    fun purchase() {
        val plan = selectedPlan ?: return
        purchaseEvent.value = plan.productId
    }
}
