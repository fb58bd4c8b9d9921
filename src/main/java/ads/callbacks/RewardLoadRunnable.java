/*
 * Packs two deferred jobs into one Runnable, with type choosing the job and five untyped slots
 * cast to that job's parameter types. For type 0 the slots are, in order, the progress dialog, the
 * activity, the reward loader, the cache key and the error reporter. A RewardLoadCallback built
 * from the reporter, loader, key and activity is passed to the controller's show call as both of
 * its listener arguments.
 */
package ads.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import ads.api.FragmentAdController;
import ads.api.AdErrorReporter;
import loading.LoadContext;

import mini.moon.ads.RewardAdLoader;
import mini.moon.ads.RewardLoadCallback;

/**
 * Runs one of two deferred actions, chosen by {@link #type}, on the captured objects.
 *
 * <p>Type 0 dismisses the loading dialog and shows the cached reward controller, reporting an
 * error when none is cached; any other type forwards the captured objects to the Vungle loader.
 */
public final class RewardLoadRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public RewardLoadRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0 -> {
                FragmentActivity activity = (FragmentActivity) second;
                Dialog dialog = (ProgressDialog) first;
                // A null dialog is tolerated; dismissing is skipped when it is hidden or the
                // activity is finishing.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
                var holder = (RewardAdLoader) third;
                // A cache miss for this key means the reward controller was never set up, so the
                // reporter gets an error and show is not attempted.
                FragmentAdController adController = holder.cache.get((String) fourth);
                if (adController == null) {
                    ((AdErrorReporter) fifth).onError("load ads error, Reward was not init");
                    return;
                }
                RewardLoadCallback rewardLoadCallback = new RewardLoadCallback((AdErrorReporter) fifth, holder, (String) fourth, activity);
                adController.show(activity, rewardLoadCallback, rewardLoadCallback);
            }
            // Other types pass the five slots, cast in order, to a static Vungle load method; a
            // mismatched slot throws ClassCastException.
            default -> com.vungle.ads.internal.load.e_2.a((com.vungle.ads.internal.load.e_2.a_2) first, (LoadContext) second,
                    (com.vungle.ads.internal.util.l_2) third, (com.vungle.ads.internal.downloader.e_2) fourth,
                    (com.vungle.ads.internal.executor.f_2) fifth);
        }
    }
}
