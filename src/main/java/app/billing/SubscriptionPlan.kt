/*
 * Lets billing code use subscription.model.SubscriptionPlan by its short name.
 */
package app.billing

typealias SubscriptionPlan = subscription.model.SubscriptionPlan
