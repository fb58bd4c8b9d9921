// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.vl:
// only the members the app names; they do nothing here.
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public class vl {
    public static void e(nr target, LevelPlayInitListener listener) {}
}
