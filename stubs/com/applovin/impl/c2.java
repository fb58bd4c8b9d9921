// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.c2:
// only the members the app names; they do nothing here.
package com.applovin.impl;

public class c2 {
    public static void b(c2 target) {}
}
