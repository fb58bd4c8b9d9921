package app.billing

/** Registered with the service module; holds no state of its own. */
class BillingService
