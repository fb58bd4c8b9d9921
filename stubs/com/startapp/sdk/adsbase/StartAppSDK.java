// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls. Ads load only after init with an app id.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StartAppSDK {
    private static volatile boolean initialized;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        initialized = appId != null && !appId.trim().isEmpty();
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {}

    public static void setTestAdsEnabled(boolean enabled) {}

    /** Null when an ad may load; otherwise why it can't. */
    public static String loadError() {
        return initialized ? null : "StartApp SDK is not initialized";
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
