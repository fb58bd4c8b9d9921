// Stand-in for Play Billing's BillingClient (shrunk name i1.c_2). Billing is unavailable here:
// no purchase flow opens, nothing is acknowledged, and the client reports no purchase (only a
// test's own call to the app's PurchasesUpdatedListener can deliver one). Product details come
// from a local JSON file named by the system property "mcpemods.billingproducts" (an array of
// Play's product-details JSON objects); with no such file there are none.
package i1

import G0.a_2
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingResult
import org.json.JSONArray
import java.io.File

class c_2(val context: Context) {

    /** launchBillingFlow. */
    fun d(activity: Activity, params: j_2): BillingResult = unavailable()

    /** acknowledgePurchase. */
    fun a(params: a_2, listener: g_2) {
        listener.onAcknowledgePurchaseResponse(unavailable())
    }

    /** queryProductDetailsAsync, for these product ids: the file's products among them, answered at once. */
    fun queryProductDetailsAsync(productIds: List<String>, listener: (BillingResult, List<m_2>) -> Unit) {
        val file = System.getProperty(PRODUCTS_PROPERTY)?.let { File(it) }?.takeIf { it.isFile }
            ?: return listener(unavailable(), emptyList())
        val products = JSONArray(file.readText())
        val details = (0 until products.length()).map { m_2(products.getJSONObject(it).toString()) }
        listener(BillingResult(0, ""), details.filter { it.b.optString("productId") in productIds })
    }

    private fun unavailable() = BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.")

    companion object {
        const val BILLING_UNAVAILABLE = 3
        const val PRODUCTS_PROPERTY = "mcpemods.billingproducts"
    }
}
