/*
 * Adapts a one-argument Kotlin callback to SubscriptionViewModel.updatePremiumStatus. The incoming
 * value is ignored and the captured view model and mediator are passed, so every emission triggers
 * a fresh status computation and returns Unit.
 */
package app.home.listeners;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

public final class PremiumRefreshObserver implements Function1 {
    public final SubscriptionViewModel viewModel;
    public final MediatorLiveData liveData;

    public PremiumRefreshObserver(SubscriptionViewModel subscriptionViewModel, MediatorLiveData f_2) {
        this.viewModel = subscriptionViewModel;
        this.liveData = f_2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SubscriptionViewModel.updatePremiumStatus(this.viewModel, this.liveData);
        return Unit.INSTANCE;
    }
}
