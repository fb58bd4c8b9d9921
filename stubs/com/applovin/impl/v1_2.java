// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.v1_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class v1_2 {
    public static void K(v1_2 target) {}

    public static void D(v1_2 target) {}

    public static void M(v1_2 target) {}

    public static void J(v1_2 target) {}
}
