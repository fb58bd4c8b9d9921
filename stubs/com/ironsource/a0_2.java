// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.a0_2:
// only the members the app names; they do nothing here.
package com.ironsource;

public class a0_2 {
    public static void g(a0_2 target) {}
}
