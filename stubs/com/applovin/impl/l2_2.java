// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.l2_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class l2_2 {
    public static void k(AppLovinPostbackListener listener, String url) {}

    public static void N(AppLovinAdDisplayListener listener, AppLovinAd ad) {}

    public static void I(AppLovinBidTokenCollectionListener listener, String token) {}
}
