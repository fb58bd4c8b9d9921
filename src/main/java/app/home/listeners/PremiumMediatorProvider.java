package app.home.listeners;

import androidx.lifecycle.C_2;
import androidx.lifecycle.F_2;

import coroutines.CoroutineAdapters;

import functions.Action;

/**
 * Kind 0 observes "premium_monthly" through the repository itself. Any other kind returns a new
 * f_2 fed by four ownership sources.
 */
public final class PremiumMediatorProvider implements Action {
    public final int kind;
    public final SubscriptionViewModel viewModel;

    public PremiumMediatorProvider(SubscriptionViewModel subscriptionViewModel, int i2) {
        this.kind = i2;
        this.viewModel = subscriptionViewModel;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoroutineAdapters.toLiveData(this.viewModel.billingRepository.observeProduct("premium_monthly"));
            default:
                // Combines the four ownership sources into one mediator.
                F_2 f_2 = new F_2();
                SubscriptionViewModel subscriptionViewModel = this.viewModel;
                // The sources go to f_2.l in a fixed order: weekly, monthly, yearly, lifetime.
                // Each one gets its own observer, and each observer holds the same f_2 and view
                // model.
                C_2 weekly = (C_2) subscriptionViewModel.weeklyOwned.getValue();
                final ButtonLabelLambda buttonLabelLambda = new ButtonLabelLambda(0, f_2, subscriptionViewModel);
                f_2.l(weekly, new SubscriptionViewModel.FunctionObserver(buttonLabelLambda));
                C_2 monthly = (C_2) subscriptionViewModel.monthlyOwned.getValue();
                final RecommendedAppLambda recommendedAppLambda = new RecommendedAppLambda(0, f_2, subscriptionViewModel);
                f_2.l(monthly, new SubscriptionViewModel.FunctionObserver(recommendedAppLambda));
                C_2 yearly = (C_2) subscriptionViewModel.yearlyOwned.getValue();
                // The yearly source is paired with PremiumSyncObserver, which calls
                // updateHasPurchase for this view model and f_2.
                final PremiumSyncObserver premiumSyncObserver = new PremiumSyncObserver(subscriptionViewModel, f_2);
                f_2.l(yearly, new SubscriptionViewModel.FunctionObserver(premiumSyncObserver));
                C_2 lifetime = (C_2) subscriptionViewModel.lifetimeOwned.getValue();
                final RecommendedClickLambda recommendedClickLambda = new RecommendedClickLambda(0, f_2, subscriptionViewModel);
                f_2.l(lifetime, new SubscriptionViewModel.FunctionObserver(recommendedClickLambda));
                // f_2 is returned only after all four sources have been passed in.
                return f_2;
        }
    }
}
