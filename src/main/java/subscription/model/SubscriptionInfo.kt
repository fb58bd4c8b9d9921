package subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the premium screen offers: its plans and the features premium unlocks. */
@Parcelize
data class SubscriptionInfo(
    val subscriptions: List<SubscriptionPlan>,
    val features: List<String>?
) : Parcelable
