// Stand-in for a shrunk internal of Google Mobile Ads (com.google.android.gms.ads.internal.zzv, its
// service locator): only the members the app's merged classes name (the clock).
package com.google.android.gms.ads.internal;

public final class zzv {
    private static final Clock CLOCK = new Clock();

    private zzv() {}

    public static Clock zzD() {
        return CLOCK;
    }

    /** The wall clock. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
