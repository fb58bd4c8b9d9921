package app.home.listeners;

import app.unsigned.Unit;

import androidx.lifecycle.F_2;

import functions.ExceptionInvoker;

/**
 * Every emission, whatever its value, calls updatePremiumStatus with this view model and liveData.
 * The emitted value itself is ignored.
 */
public final class PremiumRefreshObserver implements ExceptionInvoker {
    public final SubscriptionViewModel viewModel;
    public final F_2 liveData;

    public PremiumRefreshObserver(SubscriptionViewModel subscriptionViewModel, F_2 f_2) {
        this.viewModel = subscriptionViewModel;
        this.liveData = f_2;
    }

    @Override // functions.ExceptionInvoker
    public final Object invoke(Object obj) {
        SubscriptionViewModel.updatePremiumStatus(this.viewModel, this.liveData);
        return Unit.INSTANCE;
    }
}
