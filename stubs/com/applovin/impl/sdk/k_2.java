// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.sdk.k_2:
// only the members the app names; they do nothing here.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class k_2 {
    public static void l(k_2 target) {}

    public static void a(k_2 target, AppLovinSdk.SdkInitializationListener listener) {}
}
