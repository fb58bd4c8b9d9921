// Stand-in for a shrunk internal of IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.zr:
// only the members the app names; they do nothing here.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class zr {
    public static class a {
        public static void b(rr first, nr second) {}
    }

    public static void j(IronSourceError error) {}
}
