/*
 * Lets code post any of fourteen different single calls as one Runnable type, with the integer
 * type choosing the call and the target cast to match it. Types 0 to 12 hand the target to a
 * method of its class, and any other type treats it as a BaseUtilityFragment and refreshes its
 * list adapter with newly built items.
 */
package app.dispatch;

import com.applovin.impl.c2;
import com.applovin.impl.f3_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3_2;
import com.applovin.impl.z0_2;
import com.ironsource.a0_2;
import com.ironsource.hd;
import com.ironsource.nq;
import com.ironsource.nr;
import com.ironsource.yr;
import com.startapp.sdk.internal.dl;
import com.vungle.ads.internal.executor.f_2;

import app.list.BaseUtilityFragment;
import app.list.UtilityItemAdapter;

/**
 * Runs one of several deferred calls on {@link #target}, chosen by {@link #type}.
 */
public final class TypedCallRunnable implements Runnable {

    /**
     * Values 0 to 12 select a fixed call; every other value, negative ones included, reaches the
     * default branch.
     */
    public final int type;
    public final Object target;

    public TypedCallRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> DeferredTask.execute((DeferredTask) target);
            case 1 -> c2.b((c2) target);
            case 2 -> ((f3_2) target).h();
            case 3 -> v1_2.J((v1_2) target);
            case 4 -> y3_2.r((y3_2) target);
            case 5 -> z0_2.d((z0_2) target);
            case 6 -> a0_2.g((a0_2) target);
            case 7 -> hd.J((hd) target);
            case 8 -> nq.f((nq) target);
            case 9 -> yr.i((nr) target);
            case 10 -> dl.d((dl) target);
            case 11 -> f_2.a((f_2) target);
            case 12 -> com.vungle.ads.internal.presenter.e_2.d((com.vungle.ads.internal.presenter.e_2) target);
            default -> {
                // The adapter is read through getValue and cast to UtilityItemAdapter; buildItems
                // is called on every run, so the items reflect the fragment's state when this
                // runs.
                var fragment = (BaseUtilityFragment) target;
                ((UtilityItemAdapter) fragment.adapter.getValue()).setItems(fragment.buildItems());
            }
        }
    }
}
