// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.hl:
// only the members the app names; they do nothing here.
package com.ironsource;

import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.LevelPlayAdError;

public class hl {
    public static void l(hl target) {}
    public static void k(hl target) {}

    public static void d(hl target, LevelPlayAdError error) {}

    public static void r(hl target, LevelPlayReward reward) {}
}
