// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
// Inflates the binder's layout; rendering a blank ad leaves its views empty.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** A step of its own on the view; nothing to do here. */
    public static void c(MaxNativeAdView view) {}
}
