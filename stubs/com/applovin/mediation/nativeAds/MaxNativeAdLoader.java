// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void loadAd() {
        MaxError error = MaxStandIn.loadError(adUnitId, context);
        MaxStandIn.post(() -> {
            MaxNativeAdListener l = listener;
            if (l == null || destroyed) return;
            if (error != null) l.onNativeAdLoadFailed(adUnitId, error);
            else l.onNativeAdLoaded(null, MaxStandIn.ad(adUnitId));
        });
    }

    /** Puts the ad's assets into the view; a blank ad has none, so the view stays as inflated. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return !destroyed && view != null && ad != null;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {
        destroyed = true;
    }
}
