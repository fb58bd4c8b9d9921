// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls. A banner view; a loaded banner is an empty view.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
    private final BannerListener listener;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd() {
        String error = StartAppSDK.loadError();
        StartAppSDK.post(() -> {
            if (listener == null) return;
            if (error != null) listener.onFailedToReceiveAd(this);
            else listener.onReceiveAd(this);
        });
    }
}
