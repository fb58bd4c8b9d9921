// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.pl:
// only the members the app names; they do nothing here.
package com.ironsource;

public class pl {
    public static void i(pl target, String message) {}

    public static void g(pl target) {}
}
