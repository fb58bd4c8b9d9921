// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.r1_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class r1_2 {
    public static void g(r1_2 target) {}

    public static void h(r1_2 target, String message) {}
}
