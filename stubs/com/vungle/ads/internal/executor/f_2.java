// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.executor.f_2:
// only the members the app names; they do nothing here.
package com.vungle.ads.internal.executor;

public class f_2 {
    public static void c(f_2 target) {}

    public static void a(f_2 target) {}
}
