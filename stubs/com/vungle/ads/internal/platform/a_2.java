// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.platform.a_2:
// only the members the app names; they do nothing here.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public static void b(a_2 target, AppSetIdInfo info) {}
}
