package app.content.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsBuilder as AnalyticsFactory
import app.base.BaseApplication as App
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A use case to observe the user purchased content and update the ui accordingly.
 */
class ObservePurchasedContent(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke() {
        // A shared flow never completes, so this collect returns only when its coroutine is
        // cancelled.
        val userPurchases = viewModel.billingManager.billingClient.purchasedProducts.asSharedFlow()
        userPurchases.collect(collector = PurchasedEventCollector(viewModel))
    }

    /**
     * Marks the content as purchased and logs the purchase once the content product is bought.
     */
    private class PurchasedEventCollector(private val viewModel: ContentDetailViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // An emitted value that is not a List fails this cast.
            val purchases = value as List<String>
            if (purchases.contains("content")) {
                // Launched without waiting, so the analytics event below is logged while the
                // database write may still be running.
                viewModel.viewModelScope.launch { MarkContentAsPurchased(viewModel)() }
                // App.instance must already be set, or this throws.
                val app = App.instance!!
                val purchaseContentData = viewModel.content.value?.toIdMap()

                val analytics = AnalyticsFactory(app).create()
                // Every content parameter goes into the event as a string
                val bundle = Bundle()
                // With no content loaded, the event is still logged, with an empty bundle.
                if (purchaseContentData != null) {
                    for ((key, param) in purchaseContentData) {
                        bundle.putString(key, param)
                    }
                }
                analytics.eventLogger.logEvent(bundle, "content_purchase_successfully")
            }
        }
    }
}
