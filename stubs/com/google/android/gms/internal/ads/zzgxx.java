// Stand-in for a shrunk internal of Google Mobile Ads (com.google.android.gms.internal.ads.zzgxx):
// only the static member the app's merged classes name. It returns its argument.
package com.google.android.gms.internal.ads;

public final class zzgxx {
    private zzgxx() {}

    public static int zzD(int value) {
        return value;
    }
}
