// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.adview.a_2:
// only the members the app names; they do nothing here.
package com.applovin.impl.adview;

public class a_2 {
    public static void m(a_2 target) {}
}
