package subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One plan of the premium screen: its period label, its product (and the other products a
 * subscription replaces), its price label, whether it is the best offer, and the select flags
 * (shouldShowSelectActive marks the plan preselected).
 */
@Parcelize
data class SubscriptionPlan(
    val duration: String,
    val productId: String,
    val includeProductIds: List<String> = emptyList(),
    val price: String,
    val isBestOffer: Boolean = false,
    var shouldShowSelect: Boolean = false,
    var shouldShowSelectActive: Boolean = false
) : Parcelable {
    val showBadge: Boolean get() = isBestOffer
    val selected: Boolean get() = shouldShowSelectActive
}
