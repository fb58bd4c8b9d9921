/*
 * True only for an unpurchased sku whose details have arrived; canPurchase combines its two flows
 * through this.
 */
package app.billing

import app.billing.BillingDataSource.SkuState
import i1.m_2

object CanPurchaseFilter : (SkuState, m_2?) -> Boolean {
    override fun invoke(state: SkuState, details: m_2?): Boolean {
        return (state == SkuState.SKU_STATE_UNPURCHASED) and (details != null)
    }

}
