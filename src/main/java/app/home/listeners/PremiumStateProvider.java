/*
 * Supplies premium ownership LiveData for SubscriptionViewModel by kind. Kind 0 observes the
 * premium_weekly product through the billing client. Any other kind observes premium, but only
 * when billingReady is set.
 */
package app.home.listeners;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.functions.Function0;

public final class PremiumStateProvider implements Function0 {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public PremiumStateProvider(SubscriptionViewModel subscriptionViewModel, int i2) {
        this.kind = i2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlowLiveDataConversions.asLiveData(this.viewModel.billingRepository.getBillingClient().observeProduct("premium_weekly"));
            default:
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                // billingReady is read once, when this runs; if it is false, the result is a fixed
                // MutableLiveData holding false that never switches to the real product.
                return subscriptionViewModel.billingReady ? FlowLiveDataConversions.asLiveData(subscriptionViewModel.billingRepository.getBillingClient().observeProduct("premium")) : new MutableLiveData(Boolean.FALSE);
        }
    }
}
