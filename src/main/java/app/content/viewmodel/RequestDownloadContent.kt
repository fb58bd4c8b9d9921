/*
 * Handles a request for the content. Content without a purchase requirement either opens the skin
 * screen or starts a download. If the limiter refuses, it sets the pending flag and raises the
 * limit event instead. Content that needs a purchase raises the buy event with the configured coin
 * price. Product details are added only when the product is ready.
 */
package app.content.viewmodel

import androidx.lifecycle.viewModelScope
import app.ads.ModType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RequestDownloadContent(private val viewModel: ContentDetailViewModel) {

    suspend operator fun invoke() {
        if (!viewModel.requiresPurchase()) {
            when (viewModel.content.value?.mod) {
                ModType.SKIN -> viewModel.openSkinEvent.setValue(Unit)

                else -> {
                    val savedLocale = viewModel.downloadCounter
                    if (viewModel.downloadLimiter.canDownload(viewModel.remainingCount)) {
                        // The job is kept on the view model so the running download can be reached
                        // later.
                        viewModel.downloadJob = viewModel.viewModelScope.launch { DownloadContentCoroutine(viewModel).invokeSuspend() }
                    } else {
                        viewModel.downloadPending.set(true)
                        viewModel.downloadLimitReachedEvent.setValue(Unit)
                    }
                }
            }
            return
        }

        // The price is only looked up when the product is ready
        val userCreditInUsd = viewModel.remoteConfigRepo.coinsForPremiumContent
        val userCreditInTry = viewModel.billingManager.observeProduct("content")
        // Only the first readiness value is awaited; anything other than true sends a null price.
        if (userCreditInTry.first() != true) {
            viewModel.buyContentEvent.setValue(userCreditInUsd to null)
        } else {
            val hasEnoughCredit = viewModel.billingManager.getProductDetails("content")
            viewModel.buyContentEvent.setValue(userCreditInUsd to hasEnoughCredit.first())
        }
    }
}
