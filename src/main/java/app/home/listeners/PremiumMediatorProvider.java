/*
 * Supplies one of two LiveData values for SubscriptionViewModel, chosen by kind. Kind 0 turns the
 * billing repository's premium_monthly product flow into LiveData. Any other kind builds a
 * MediatorLiveData fed by the weekly, monthly, yearly and lifetime sources.
 */
package app.home.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.functions.Function0;

public final class PremiumMediatorProvider implements Function0 {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public PremiumMediatorProvider(SubscriptionViewModel subscriptionViewModel, int i2) {
        this.kind = i2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlowLiveDataConversions.asLiveData(this.viewModel.billingRepository.observeProduct("premium_monthly"));
            default:
                // Combines the four ownership sources into one mediator.
                MediatorLiveData f_2 = new MediatorLiveData();
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                // getValue on each holder yields the LiveData to watch, and the cast assumes it
                // really is one.
                LiveData weekly = (LiveData) subscriptionViewModel.weeklyOwned.getValue();
                // Each source gets its own lambda holding the same mediator and view model, so a
                // change in any source recomputes into f_2. The yearly source uses
                // PremiumSyncObserver, which calls updateHasPurchase.
                final ButtonLabelLambda buttonLabelLambda = new ButtonLabelLambda(0, f_2, subscriptionViewModel);
                f_2.addSource(weekly, new SubscriptionViewModel.FunctionObserver(buttonLabelLambda));
                LiveData monthly = (LiveData) subscriptionViewModel.monthlyOwned.getValue();
                final RecommendedAppLambda recommendedAppLambda = new RecommendedAppLambda(0, f_2, subscriptionViewModel);
                f_2.addSource(monthly, new SubscriptionViewModel.FunctionObserver(recommendedAppLambda));
                LiveData yearly = (LiveData) subscriptionViewModel.yearlyOwned.getValue();
                final PremiumSyncObserver premiumSyncObserver = new PremiumSyncObserver(subscriptionViewModel, f_2);
                f_2.addSource(yearly, new SubscriptionViewModel.FunctionObserver(premiumSyncObserver));
                LiveData lifetime = (LiveData) subscriptionViewModel.lifetimeOwned.getValue();
                final RecommendedClickLambda recommendedClickLambda = new RecommendedClickLambda(0, f_2, subscriptionViewModel);
                f_2.addSource(lifetime, new SubscriptionViewModel.FunctionObserver(recommendedClickLambda));
                // As with any MediatorLiveData, the sources deliver only while the returned
                // mediator has an active observer.
                return f_2;
        }
    }
}
