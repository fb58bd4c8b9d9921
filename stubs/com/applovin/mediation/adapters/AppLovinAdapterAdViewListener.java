// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), com.applovin.mediation.adapters.AppLovinAdapterAdViewListener:
// only the members the app names; they do nothing here.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener target, AppLovinAd ad) {}
}
