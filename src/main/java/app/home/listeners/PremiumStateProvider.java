package app.home.listeners;

import androidx.lifecycle.G_2;

import coroutines.CoroutineAdapters;

import functions.Action;

/**
 * Kind 0 observes "premium_weekly". Any other kind observes "premium", but only when billing is
 * ready.
 */
public final class PremiumStateProvider implements Action {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public PremiumStateProvider(SubscriptionViewModel subscriptionViewModel, int i2) {
        this.kind = i2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoroutineAdapters.toLiveData(this.viewModel.billingRepository.client.observeProduct("premium_weekly"));
            default:
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                // billingReady is checked once per invoke. When it is false, Boolean.FALSE is
                // returned wrapped and the product is not observed.
                return subscriptionViewModel.billingReady ? CoroutineAdapters.toLiveData(subscriptionViewModel.billingRepository.client.observeProduct("premium")) : new G_2(Boolean.FALSE);
        }
    }
}
