// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not served): only the
// members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer to a request without an ad unit id, which the SDK refuses. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id");
        }
        return null;
    }
}
