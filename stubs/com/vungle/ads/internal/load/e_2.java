// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.load.e_2:
// only the members the app names; they do nothing here.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.executor.f_2;
import com.vungle.ads.internal.util.l_2;

import loading.LoadContext;

public class e_2 {
    public static class a_2 {
    }

    public static void a(a_2 request, LoadContext context, l_2 pathProvider, com.vungle.ads.internal.downloader.e_2 downloader, f_2 executor) {}
}
