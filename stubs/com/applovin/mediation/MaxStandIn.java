// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
// Shared plumbing of the stand-in: main-looper callbacks, load checks, blank ads.
package com.applovin.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdk;

public final class MaxStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MaxStandIn() {}

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Null when a load may go ahead; otherwise the error the SDK reports. */
    public static MaxError loadError(String adUnitId, Context context) {
        if (!AppLovinSdk.getInstance(context).isInitialized()) return error(-1, "SDK not initialized");
        if (adUnitId == null || adUnitId.trim().isEmpty()) return error(-5603, "Invalid ad unit id");
        return null;
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }

            @Override public String getMessage() { return message; }
        };
    }

    /** A blank ad of the unit (a native one has no texts and no images). */
    public static MaxAd ad(String adUnitId) {
        MaxNativeAd nativeAd = new MaxNativeAd();
        return new MaxAd() {
            @Override public MaxNativeAd getNativeAd() { return nativeAd; }
        };
    }
}
