// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.cj:
// only the members the app names; they do nothing here.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class cj {
    public static void e(cj target) {}

    public static void h(cj target, IronSourceError error) {}

    public static void g(cj target) {}
}
