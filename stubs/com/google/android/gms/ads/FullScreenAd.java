// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not served): only the
// members the app calls. The show sequence shared by the full-screen formats.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * A full-screen ad shows once: showing posts onAdShowedFullScreenContent, then (rewarded ads) the
 * reward, then onAdDismissedFullScreenContent; a second show fails to show.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected void showFullScreen(Activity activity, Runnable reward) {
        final boolean again = shown;
        shown = true;
        MainThread.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (again || activity == null) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can not be shown"));
                return;
            }
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (reward != null) reward.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
