/*
 * Keeps per-sku purchase state and store details as flows and runs purchases through a billing
 * client. getInstance builds one shared instance and registers every inapp and subs sku, so the
 * methods that use !! on the two maps work only for registered skus. onCreate fills the details
 * flows, and purchase needs those details before it launches the flow on GlobalScope, attaching
 * replacement params when exactly one stored purchase matches the upgrade skus. onPurchasesUpdated
 * stores the purchase list that upgrades search, then for each purchase either emits its skus to
 * purchasedProducts (skus in skusOwned) or acknowledges it and marks its skus owned.
 */
package app.billing

import G0.a_2
import analytics.AnalyticsBuilder
import app.base.BaseApplication as App
import i1.S_2
import i1.c_2
import i1.g_2
import i1.j_2
import i1.m_2
import util.CoroutineUtils

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseApplication

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.play_billing.zzco

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Wrapper around the Play Billing Library that exposes purchase state through flows and suspend functions.
 */
class BillingDataSource(
    private val app: App?,
    private val billingClient: c_2,
    private val skusOwned: List<String>,
) : PurchasesUpdatedListener, DefaultLifecycleObserver {
    /**
     * Receives the message of each launch the client refuses, or "Unknown error" when that message
     * is empty.
     */
    private val billingErrorFlow = MutableSharedFlow<String>()

    /**
     * Set to true after a launch whose result.a is 0.
     */
    private val billingFlowInProcess = MutableStateFlow(false)

    /**
     * Keyed by sku; entries exist only for skus passed to addSkuFlows, so canPurchase, getSkuPrice
     * and observe throw NullPointerException for any other sku.
     */
    private val skuStateMap = HashMap<String, MutableStateFlow<SkuState>>()
    /**
     * Each value starts null and is replaced on every onCreate query, null again if the store's
     * answer lacks that sku.
     */
    private val skuDetailsMap = HashMap<String, MutableStateFlow<m_2?>>()
    /**
     * Has no replay, so sku lists emitted while nothing collects are lost.
     */
    private val purchasesFlow = MutableSharedFlow<List<String>>()

    /**
     * Replaced as a whole by each onPurchasesUpdated call; upgrade lookups in getPurchases see
     * only this list.
     */
    private var purchases: List<Purchase> = emptyList()

    private val listener = DetailListener()

    /**
     * These getters hand out the live mutable maps and flows, so callers can emit into them
     * directly.
     */
    val productDetails: Map<String, MutableStateFlow<m_2?>> get() = skuDetailsMap
    val subscriptionDetails: Map<String, MutableStateFlow<SkuState>> get() = skuStateMap
    val purchasedProducts: MutableSharedFlow<List<String>> get() = purchasesFlow

    enum class SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED,
    }

    /**
     * Emits true only while the sku is unpurchased and its details are non-null; a purchased sku
     * or one whose details have not yet arrived gives false.
     */
    fun canPurchase(sku: String): Flow<Boolean> {
        val skuState = skuStateMap[sku]!!
        val skuDetails = skuDetailsMap[sku]!!
        return skuState.combine(skuDetails) { state, details -> CanPurchaseFilter(state, details) }
    }

    /**
     * Emits nothing until the sku's details become non-null.
     */
    fun getSkuPrice(sku: String): Flow<String> = SkuPriceFlow(skuDetailsMap[sku]!!, this)

    /** Owned: true once the sku's purchase is acknowledged. */
    fun observe(sku: String): Flow<Boolean> =
        skuStateMap[sku]!!.map { it == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }

    /**
     * Same flow as observe.
     */
    fun productState(sku: String): Flow<Boolean> = observe(sku)

    fun observeProduct(sku: String): Flow<Boolean> = observe(sku)

    /**
     * Opens the purchase of sku; upgradeSkus are the subscriptions it replaces. Without the
     * sku's details (the store answered none for it) nothing is launched.
     */
    fun purchase(activity: Activity, sku: String, vararg upgradeSkus: String) {
        // Null both for an unregistered sku (the ?. short-circuits) and for one whose details have
        // not arrived.
        val details = skuDetailsMap[sku]?.value
        if (details == null) {
            Log.e(TAG, "SkuDetails not found for: $sku")
            return
        }
        val builder = j_2.a_2()
        builder.a = listOf(j_2.b_2(details))
        // Runs on GlobalScope, so the launch is not tied to the activity's lifecycle and keeps a
        // reference to the activity until it ends.
        GlobalScope.launch { launchBillingFlowJob(arrayOf(*upgradeSkus), builder, activity) }
    }

    /**
     * Purchases from the billing client. Acknowledged non-consumable skus are owned at once; every
     * purchased one is then processed (consumed or acknowledged). Pending purchases wait.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Nothing is stored or processed unless result.a is 0 and a list is present.
        if (result.a != 0 || purchases == null) return
        this.purchases = purchases
        for (purchase in purchases) {
            // A missing purchaseState reads as 1, so only an explicit 4 is skipped.
            if (purchase.c.optInt("purchaseState", 1) == 4) continue
            // A missing acknowledged field reads as true; skus in skusOwned are left for
            // processPurchaseJob instead.
            if (purchase.c.optBoolean("acknowledged", true)) {
                for (sku in purchase.a()) {
                    if (sku !in skusOwned) skuStateMap[sku]?.tryEmit(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                }
            }
            // Each purchase gets its own coroutine, so processing order across purchases is not
            // fixed.
            GlobalScope.launch { processPurchaseJob(purchase) }
        }
    }

    /** Tied to a screen's lifecycle: asks the billing client for the skus' details (a sku it does not answer has none). */
    override fun onCreate(owner: LifecycleOwner) {
        // Each sku's flow gets the first detail whose productId equals the sku, or null when none
        // does.
        billingClient.queryProductDetailsAsync(skuDetailsMap.keys.toList()) { _, details ->
            for ((sku, flow) in skuDetailsMap) flow.tryEmit(details.find { it.b.optString("productId") == sku })
        }
    }

    /**
     * A sku registered twice gets fresh flows the second time, so collectors of the first pair
     * stop seeing updates; getInstance adds inapp skus first, then subs.
     */
    private fun addSkuFlows(skus: Array<String>) {
        for (sku in skus) {
            skuStateMap[sku] = MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED)
            skuDetailsMap[sku] = MutableStateFlow(null)
        }
    }

    // true while the count is positive
    private fun addSkuFlows(subscriptionCount: StateFlow<Int>): Flow<Boolean> =
        subscriptionCount.map { count -> count > 0 }

    /**
     * Searches the stored purchases for upgradeSkus: none means a plain purchase, one adds
     * replacement params to builder.b, more only logs and continues.
     */
    private suspend fun launchBillingFlowJob(upgradeSkus: Array<String>, builder: j_2.a_2, activity: Activity?) {
        val upgradeSkuPurchases = getPurchases(upgradeSkus, "subs")
        when(upgradeSkuPurchases.size) {
            0 -> {

            }

            1 -> {
                val oldPurchaseInformation = upgradeSkuPurchases[0]
                val oldSkuPurchaseToken = oldPurchaseInformation.b()
                // no external transaction id is ever set, hence the null checks
                val hasOldPurchase = !(TextUtils.isEmpty(oldSkuPurchaseToken) && TextUtils.isEmpty(null))
                val noExternalTransactionId = TextUtils.isEmpty(null)
                if(hasOldPurchase && !noExternalTransactionId) {
                    throw  (IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both."))
                }
                if(!hasOldPurchase && noExternalTransactionId) {
                    throw  (IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided."))
                }

                val oldPurchaseParams = j_2.c_2()
                oldPurchaseParams.a = oldSkuPurchaseToken
                val upgradeParams = j_2.c_2.a_2()
                upgradeParams.a = oldPurchaseParams.a
                builder.b = upgradeParams
            }

            else -> CoroutineUtils.ignore(Log.e(TAG, "${upgradeSkuPurchases.size} subscriptions subscribed to. Upgrade not possible."))
        }

        val client = billingClient
        // purchase always passes a non-null Activity, so this holds for that caller.
        val launchActivity = activity!!
        val productDetailsParamsList = builder.a
        // builder.a holds the single entry purchase put there, so this throws only when some
        // caller leaves it unset or empty.
        if(productDetailsParamsList.isNullOrEmpty()) {
            throw (IllegalArgumentException("Details of the products must be provided."))
        }
        productDetailsParamsList.forEach(S_2())
        val params = j_2()
        // True when the first entry's a.b JSON has a non-empty packageName.
        params.a = ((productDetailsParamsList.isNotEmpty()) and ((productDetailsParamsList[0] as j_2.b_2).a.b.optString("packageName").isNotEmpty()))
        val subParams = builder.b
        // no external transaction id is ever set, hence the null checks
        val hasOldPurchase = !(TextUtils.isEmpty(subParams.a) && TextUtils.isEmpty(null))
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if(hasOldPurchase && !noExternalTransactionId) {
            throw (IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both."))
        }
        if(!subParams.b && !hasOldPurchase && noExternalTransactionId) {
            throw (IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided."))
        }
        val updateParams = j_2.c_2()

        updateParams.a = subParams.a
        params.b = updateParams
        params.d = ArrayList()
        val productList = builder.a
        params.c = if(productList != null) zzco.zzk(productList) else zzco.zzl()

        // result.a of 0 marks the flow as running; any other value goes to the error path.
        val result = client.d(launchActivity, params)
        if(result.a == 0) {
            billingFlowInProcess.emit(true)
        } else {
            val resultErrorMessage = result.b
            // An empty result.b becomes null and then "Unknown error", so the error flow and
            // analytics never get an empty message.
            var message = resultErrorMessage.ifEmpty { null }
            if(message == null) message = "Unknown error"
            billingErrorFlow.emit(message)
            val properties = hashMapOf("message" to message)
            // The billing_error analytics event, with the message under key "message", is logged
            // only when an app was supplied.
            if(app != null) {
                val analytics = AnalyticsBuilder(app).build()
                val bundle = Bundle()
                for((key, value) in properties) {
                    bundle.putString(key, value)
                }
                analytics.tracker().logEvent(bundle, "billing_error")
            }
        }
    }

    private suspend fun consumePurchase(purchase: Purchase) {
        // Consuming here only emits the purchase's skus; the billing client is not called.
        launchBillingFlowJob(purchase)
    }

    private suspend fun launchBillingFlowJob(purchase: Purchase) {
        // Suspends until current collectors have taken the list.
        purchasesFlow.emit(purchase.a())
    }

    private suspend fun processPurchaseJob(purchase: Purchase) {
        // found ends true when the last owned sku is followed by no sku outside skusOwned: [coin]
        // gives true, [coin, x] gives false, [x, coin] gives true.
        var found = false

        for(sku in purchase.a()) {
            if(skusOwned.contains(sku)) {
                found = true
            } else if(found) {
                // a purchase that mixes consumable and other products is not consumed
                purchase.a().toString()
                found = false
                break
            }
        }
        if(found) {

            // This path returns before acknowledgement, so these skus' state flows stay unchanged.
            consumePurchase(purchase)
            listener.onPurchaseProcessed(purchase.a())
            return
        }

        // Already acknowledged purchases, or ones lacking the field, return without notifying the
        // listener.
        if(purchase.c.optBoolean("acknowledged", true)) return

        val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = a_2()
        params.a = purchaseToken
        // await resumes only once deferred is completed; g_2 is the only holder given it here.
        val deferred = CompletableDeferred<BillingResult>()
        val acknowledgeListener = g_2()
        acknowledgeListener.a = deferred
        billingClient.a(params, acknowledgeListener)
        val billingResult = deferred.await()

        // On failure the skus stay in their current state; on success every sku of the purchase is
        // marked, registered or not (unregistered ones are skipped by ?.).
        if (billingResult.a != 0) {
            CoroutineUtils.ignore(Log.e(TAG, "Error acknowledging purchase: ${purchase.a()}"))
        } else {
            for (sku in purchase.a()) {
                skuStateMap[sku]?.tryEmit(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            }
        }
        // Reached after both acknowledgement outcomes.
        listener.onPurchaseProcessed(purchase.a())
    }

    private suspend fun getPurchases(skuList: Array<String>, skuType: String): List<Purchase> {
        // Keeps a purchase if any of its skus is in skuList: for [monthly], purchases [monthly]
        // and [coin] yield only the first.
        return purchases.filter { purchase -> purchase.a().any { it in skuList } }
    }

    companion object {
        private val TAG = "BillingDataSource"

        /**
         * Volatile so the unlocked read in getInstance sees an instance published inside the
         * synchronized block.
         */
        @Volatile
        private var sInstance: BillingDataSource? = null

        /**
         * The one data source of the process: inapp and subs skus get their state and details
         * flows; autoConsumeSkus are consumed (coins). premiumSkus are the ones that make the
         * account premium (BillingRepository observes them).
         */
        @JvmStatic
        fun getInstance(
            app: BaseApplication,
            inappSkus: Array<String>,
            subsSkus: Array<String>,
            autoConsumeSkus: Array<String>,
            premiumSkus: Set<String>,
        ): BillingDataSource = sInstance ?: synchronized(this) {
            // Only autoConsumeSkus become skusOwned; later calls return the first instance and
            // ignore their arguments.
            sInstance ?: BillingDataSource(app, c_2(app), autoConsumeSkus.toList()).also {
                it.addSkuFlows(inappSkus)
                it.addSkuFlows(subsSkus)
                sInstance = it
            }
        }
    }
}
