// Stand-in for Play Billing's BillingResult under its shrunk name a_2.
package com.android.billingclient.api

typealias a_2 = BillingResult
