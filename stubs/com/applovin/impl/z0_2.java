// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.z0_2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class z0_2 {
    public static void d(z0_2 target) {}
}
