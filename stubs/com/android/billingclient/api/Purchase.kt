// Stand-in for Play Billing's Purchase: built from the purchase JSON, as the library does.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(originalJson: String, val signature: String) {
    @JvmField val c: JSONObject = JSONObject(originalJson)

    /** getProducts(): "productIds" array, or the single "productId". */
    fun a(): List<String> {
        val ids = c.optJSONArray("productIds")
        if (ids != null) return (0 until ids.length()).map { ids.optString(it) }
        return if (c.has("productId")) listOf(c.optString("productId")) else emptyList()
    }

    /** getPurchaseToken(). */
    fun b(): String? = c.optString("token", c.optString("purchaseToken")).ifEmpty { null }
}
