// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls. A full-screen ad: showing runs adDisplayed, then adHidden; the exit ad on back shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {}

    public static void disableSplash() {}

    public static void disableAutoInterstitial() {}

    public static void onBackPressed(Context context) {}

    public boolean isReady() {
        return ready;
    }

    public boolean loadAd(AdPreferences preferences, AdEventListener listener) {
        String error = StartAppSDK.loadError();
        StartAppSDK.post(() -> {
            if (error != null) {
                setErrorMessage(error);
                if (listener != null) listener.onFailedToReceiveAd(this);
            } else {
                ready = true;
                if (listener != null) listener.onReceiveAd(this);
            }
        });
        return true;
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean wasReady = ready;
        ready = false;
        StartAppSDK.post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.adNotDisplayed(this);
                return;
            }
            // Nothing is shown here; both callbacks run at once, unlike the real SDK, which
            // reports hidden only after the user closes the ad.
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return wasReady;
    }
}
