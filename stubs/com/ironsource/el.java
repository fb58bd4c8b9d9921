// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.el:
// only the members the app names; they do nothing here.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class el {
    public static void k(el target) {}

    public static void i(LevelPlayAdInfo info, el target) {}

    public static void m(el target) {}
}
