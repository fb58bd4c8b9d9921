// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing is not served here).
package com.android.billingclient.api

/** a = response code (0 OK, 3 BILLING_UNAVAILABLE), b = debug message. */
class BillingResult(@JvmField val a: Int, @JvmField val b: String)
