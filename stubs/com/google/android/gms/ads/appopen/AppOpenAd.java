// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not served): only the
// members the app calls.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MainThread;

/**
 * Unlike the SDK, load sends no request and ignores context and request; any non-blank ad unit id
 * succeeds.
 */
public class AppOpenAd extends FullScreenAd {
    private final String adUnitId;

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        LoadAdError error = LoadAdError.check(adUnitId);
        MainThread.post(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(new AppOpenAd(adUnitId));
        });
    }

    public void show(Activity activity) {
        showFullScreen(activity, null);
    }
}
