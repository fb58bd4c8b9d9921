// Stand-in for an internal of AppLovin MAX (its native ad implementation): only the static mapper
// the app's merged classes name; it maps to nothing here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.v4;

public class AppLovinNativeAdImpl {
    public static Object u(v4 value) {
        return null;
    }
}
