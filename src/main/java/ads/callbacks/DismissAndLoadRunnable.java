/*
 * The same fallback, key and cancelable flag are handed on to the AdTaskListener when a controller
 * is found, so the listener gets the values this runnable was built with.
 */
package ads.callbacks;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import ads.api.AdController;

import mini.moon.ads.InterstitialAdLoader;

/**
 * Dismisses the loading dialog, then shows the cached interstitial controller for {@link #key};
 * when nothing is cached for that key, runs {@link #fallback} instead.
 */
public final class DismissAndLoadRunnable implements Runnable {

    public final ProgressDialog dialog;
    public final FragmentActivity activity;
    public final InterstitialAdLoader holder;
    public final String key;
    public final boolean cancelable;
    public final Runnable fallback;

    public DismissAndLoadRunnable(
            ProgressDialog dialog,
            FragmentActivity activity,
            InterstitialAdLoader holder,
            String key,
            boolean cancelable,
            Runnable fallback
    ) {
        this.dialog = dialog;
        this.activity = activity;
        this.holder = holder;
        this.key = key;
        this.cancelable = cancelable;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        FragmentActivity host = activity;
        // A null dialog is allowed and skipped; the dialog is only dismissed while it is showing
        // and the activity is not finishing.
        if (dialog != null && dialog.isShowing() && !host.isFinishing()) dialog.dismiss();
        // A cache miss for the key means no controller is ready, so the fallback runs at once and
        // show is never called.
        AdController adController = holder.cache.get(key);
        if (adController == null) {
            fallback.run();
        } else {
            adController.show(host, new AdTaskListener(holder, host, fallback, key, cancelable));
        }
    }
}
