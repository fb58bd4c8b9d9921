package billing

/** Which products make the account premium: the one-time "premium", the subscriptions, or both. */
enum class BillingType {
    INAPP_PURCHASE,
    SUBSCRIPTION,
    MIXED;

    companion object {
        val BOTH = MIXED
    }
}
