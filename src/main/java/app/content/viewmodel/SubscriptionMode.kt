package app.content.viewmodel

/** Which purchase offer the detail screen opens: the small "mini" offer or the remove-ads one. */
enum class SubscriptionMode {
    MINI,
    AD,
}
