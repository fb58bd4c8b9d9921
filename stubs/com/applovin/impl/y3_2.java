// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.y3_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class y3_2 {
    public static void o(y3_2 target) {}
    public static void t(y3_2 target) {}

    public static void n(y3_2 target) {}

    public static void r(y3_2 target) {}
}
