// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.sdk.d_2:
// only the members the app names; they do nothing here.
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 target, c_2.a_2 value) {}
}
