// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.mediation.ads.MaxFullscreenAdImpl:
// only the members the app names; they do nothing here.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void d(b_2 target) {}

        public static void e(b_2 target, com.applovin.mediation.MaxAd ad) {}
    }

    public static void c(MaxFullscreenAdImpl target, String message) {}

    public static void i(MaxFullscreenAdImpl target) {}
}
