package app.home.listeners;

import app.unsigned.Unit;

import androidx.lifecycle.F_2;

import functions.ExceptionInvoker;

/**
 * Every emission, whatever its value, calls updateShowPremiumBanner with this view model and
 * liveData. The emitted value itself is ignored.
 */
public final class PremiumFlagObserver implements ExceptionInvoker {
    public final F_2 liveData;
    public final SubscriptionViewModel viewModel;

    public PremiumFlagObserver(SubscriptionViewModel subscriptionViewModel, F_2 f_2) {
        this.liveData = f_2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // functions.ExceptionInvoker
    public final Object invoke(Object obj) {
        SubscriptionViewModel.updateShowPremiumBanner(this.viewModel, this.liveData);
        return Unit.INSTANCE;
    }
}
