// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls.
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

public class NativeAdPreferences extends AdPreferences {
    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    int getAdsNumber() { return adsNumber; }
}
