/*
 * Turns a sku's details flow into a flow of price strings, read per emission. Null details emit
 * nothing; for a "subs" detail the price is read through the first entries of h, otherwise from
 * a(), and a missing price emits an empty string instead of being skipped.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import i1.m_2

class SkuPriceFlow(private val skuFlow: Flow<m_2?>, private val billingSource: BillingDataSource) : Flow<String> {

    private class SkuPriceFlowCollector(private val collector: FlowCollector<String>, private val billingSource: BillingDataSource) : FlowCollector<m_2?> {
        override suspend fun emit(value: m_2?) {
            var skuPrice: String? = null
            if(value != null) {
                val price = when(value.d) {
                    "subs" -> value.h?.firstOrNull()?.b?.a?.firstOrNull()?.a
                    else -> value.a()?.a
                }
                skuPrice = price ?: ""
            }
            if(skuPrice != null) collector.emit(skuPrice)
        }

    }
    override suspend fun collect(collector: FlowCollector<String>) {
        skuFlow.collect(SkuPriceFlowCollector(collector, billingSource))
    }
}
