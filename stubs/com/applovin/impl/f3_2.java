// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.f3_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class f3_2 {
    public static void d(f3_2 target) {}

    public void h() {}
}
