// Stand-in for a shrunk AppLovin MAX internal (com.applovin.impl.sdk.ad.b_2, an ad object): only
// the static members the app's merged classes name; they map to nothing here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
    public static Object D(v4 value) {
        return null;
    }

    public static Object y(v4 value) {
        return null;
    }

    public static Object G(v4 value) {
        return null;
    }

    public static Object A(b_2 target, v4 value) {
        return null;
    }

    public static Object a(b_2 target, v4 value) {
        return null;
    }

    public static Object K(b_2 target, v4 value) {
        return null;
    }
}
