// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
// A banner view; a loaded banner is an empty view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxStandIn;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError error = MaxStandIn.loadError(adUnitId, getContext());
        MaxStandIn.post(() -> {
            MaxAdViewAdListener l = listener;
            if (l == null || destroyed) return;
            if (error != null) l.onAdLoadFailed(adUnitId, error);
            else l.onAdLoaded(MaxStandIn.ad(adUnitId));
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
