package app.subscription

/** The premium screen's offer, as passed to it under "key_config". */
typealias SubscriptionConfig = subscription.model.SubscriptionInfo
