// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {}

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        String error = StartAppSDK.loadError();
        StartAppSDK.post(() -> {
            nativeAds.clear();
            if (error != null) {
                setErrorMessage(error);
                if (listener != null) listener.onFailedToReceiveAd(this);
                return;
            }
            // Adds blank ads, at least one even if fewer are asked, where the real SDK fetches ads
            // from its servers.
            for (int i = 0; i < Math.max(1, preferences.getAdsNumber()); i++) nativeAds.add(new NativeAdDetails());
            if (listener != null) listener.onReceiveAd(this);
        });
        return true;
    }
}
