// Stand-in for a shrunk Vungle SDK internal (its platform info), under the name a merged class calls: only what it names.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    /** Takes the app set id the platform reports; this stand-in keeps none. */
    public static void b(a_2 platform, AppSetIdInfo info) {
    }
}
