/*
 * Bundles two deferred jobs in one Runnable whose type picks the job and whose four Object slots
 * and activity are cast to what that job needs. For type 0 an AtomicBoolean guards the work so
 * only the first run does it, even if the runnable is posted more than once. The analytics event
 * then records the ad format, network connectivity, key and network name.
 */
package ads.callbacks;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Pair;
import app.config.AdUnitConfig;
import kotlin.collections.MapsKt;
import actions.CompletionAction;
import network.NetworkUtils;
import analytics.AnalyticsBuilder;
import analytics.AnalyticsLogger;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.t2_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of two deferred actions, chosen by {@link #type}, on the captured objects.
 *
 * <p>Type 0 runs the completion actions once and logs an "ad_timeout" analytics event;
 * any other type forwards the captured objects to {@link MediationServiceImpl}.
 */
public final class MediationRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Activity activity;
    public final Object fourth;

    public MediationRunnable(Object first, Object second, Object third, Activity activity, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.activity = activity;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object fourth = this.fourth;
        Activity activity = this.activity;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0 -> {
                // compareAndSet flips the flag from false to true only once; if it is already
                // true, from an earlier run or any other holder of the flag, the method returns
                // before running the actions or logging.
                AtomicBoolean hasResumed = (AtomicBoolean) first;
                if (!hasResumed.compareAndSet(false, true)) return;
                ((CompletionAction) second).run();
                ((Runnable) third).run();
                Pair formatPair = new Pair<>("ad_format", "Interstitial");
                // Connectivity is checked at the moment this runs and stored as "true" or "false",
                // since the bundle below only takes strings.
                String connected = String.valueOf(NetworkUtils.isNetworkConnected(activity));
                Pair connectedPair = new Pair<>("is_network_connected", connected);
                Pair keyPair = new Pair<>("key", "full_splash");
                // For type 0 the fourth slot must be an AdUnitConfig; its network field fills the
                // network entry.
                String networkName = ((AdUnitConfig) fourth).network;
                HashMap map = MapsKt.hashMapOf(formatPair, connectedPair, keyPair, new Pair<>("network", networkName));
                AnalyticsLogger logger = new AnalyticsBuilder(activity).build();
                Bundle bundle = new Bundle();
                // Each map entry becomes a string extra; all four values are strings, so the casts
                // hold.
                for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                logger.getTracker().logEvent(bundle, "ad_timeout");
            }
            // Any type other than 0 passes the five captured values, cast in order, to the static
            // MediationServiceImpl call; a mismatched slot throws ClassCastException.
            default -> MediationServiceImpl.d((MediationServiceImpl) first, (t2_2) second,
                    (com.applovin.impl.mediation.h_2) third, activity,
                    (com.applovin.impl.mediation.ads.a_2.a_3) fourth);
        }
    }
}
