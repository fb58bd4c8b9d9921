package mini.moon.iapv4.ui.subscription

/** One-off events of the premium screen. */
sealed class SubscriptionUIEvent {
    /** The end of a restore: success when a premium product is owned. */
    data class RestoreResult(val success: Boolean) : SubscriptionUIEvent()
}
