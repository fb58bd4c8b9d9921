// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
// The load/show sequence shared by the interstitial and the rewarded ad.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

public abstract class MaxFullscreen {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd loaded;

    MaxFullscreen(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        MaxError error = MaxStandIn.loadError(adUnitId, activity);
        MaxStandIn.post(() -> {
            MaxAdListener l = listener;
            if (error != null) {
                if (l != null) l.onAdLoadFailed(adUnitId, error);
                return;
            }
            loaded = MaxStandIn.ad(adUnitId);
            if (l != null) l.onAdLoaded(loaded);
        });
    }

    /** Displayed, then the reward (rewarded ads), then hidden; without a loaded ad the display fails. */
    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        MaxStandIn.post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            if (ad == null) {
                l.onAdDisplayFailed(MaxStandIn.ad(adUnitId), MaxStandIn.error(-23, "Ad not ready"));
                return;
            }
            l.onAdDisplayed(ad);
            onRewarded(l, ad);
            l.onAdHidden(ad);
        });
    }

    void onRewarded(MaxAdListener listener, MaxAd ad) {}
}
