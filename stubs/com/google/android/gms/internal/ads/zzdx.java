// Stand-in for a shrunk internal of Google Mobile Ads (com.google.android.gms.internal.ads.zzdx,
// its logger): only the member the app's merged classes name. Messages go to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdx {
    private zzdx() {}

    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
