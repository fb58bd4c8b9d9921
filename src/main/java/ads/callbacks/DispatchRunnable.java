/*
 * Wraps one deferred call in a single Runnable so callers can post it, with the integer type
 * picking which call runs on the stored target. Type 0 shows the app-open ad on the manager's
 * current activity, type 1 makes an enclosing dialog fragment cancelable, and types 2 to 8 and the
 * default each cast the target and pass it to a static method of the matching class.
 */
package ads.callbacks;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.applovin.impl.a8_2;
import com.applovin.impl.f3_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r1_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y3_2;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.hl;
import com.startapp.sdk.internal.dl;

/**
 * Runs one of several deferred calls on {@link #target}, chosen by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Any value outside 0 to 8 falls to the default branch, so the target must then have that
     * branch's type.
     */
    public final int type;
    /**
     * Held as Object and cast in each branch, so a target whose class does not match the chosen
     * type throws ClassCastException on run.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                var manager = (mini.moon.ads.AppOpenManager) target;
                AppOpenAd appOpenAd = manager.appOpenAd;
                // Either the ad or the activity may be null; show is skipped when either one is.
                if (appOpenAd != null) {
                    Activity currentActivity = manager.currentActivity;
                    if (currentActivity != null) {
                        appOpenAd.show(currentActivity);
                    }
                }
            }
            case 1 -> {
                Fragment parent = ((nativead.InterstitialAdFragment) target).getParentFragment();
                // Only a DialogFragment parent is changed; a null or other parent leaves
                // everything as it was.
                DialogFragment dialog = parent instanceof DialogFragment ? (DialogFragment) parent : null;
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
            }
            case 2 -> a8_2.c((WebView) target);
            case 3 -> f3_2.d((f3_2) target);
            case 4 -> MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) target);
            case 5 -> r1_2.g((r1_2) target);
            case 6 -> v1_2.K((v1_2) target);
            case 7 -> y3_2.o((y3_2) target);
            case 8 -> hl.l((hl) target);
            default -> dl.f((dl) target);
        }
    }
}
