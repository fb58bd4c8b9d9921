// Stand-in for Play Billing's PurchasesUpdatedListener: told of purchases made or restored.
package com.android.billingclient.api

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}
