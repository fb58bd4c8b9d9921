// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.nq:
// only the members the app names; they do nothing here.
package com.ironsource;

public class nq {
    public static void k(nq target) {}

    public static void f(nq target) {}
}
