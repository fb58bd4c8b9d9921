// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.hd:
// only the members the app names; they do nothing here.
package com.ironsource;

public class hd {
    public static void N(hd target) {}

    public static void I(hd target) {}

    public static void J(hd target) {}
}
