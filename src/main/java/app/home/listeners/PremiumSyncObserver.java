/*
 * Adapts a one-argument Kotlin callback to SubscriptionViewModel.updateHasPurchase; it is the
 * observer that PremiumMediatorProvider attaches to the yearly source. The incoming value is
 * ignored and Unit is returned.
 */
package app.home.listeners;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

public final class PremiumSyncObserver implements Function1 {
    public final MediatorLiveData liveData;
    public final SubscriptionViewModel viewModel;

    public PremiumSyncObserver(SubscriptionViewModel subscriptionViewModel, MediatorLiveData f_2) {
        this.liveData = f_2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SubscriptionViewModel.updateHasPurchase(this.viewModel, this.liveData);
        return Unit.INSTANCE;
    }
}
