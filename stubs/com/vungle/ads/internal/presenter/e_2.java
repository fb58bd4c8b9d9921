// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.presenter.e_2:
// only the members the app names; they do nothing here.
package com.vungle.ads.internal.presenter;

public class e_2 {
    public static void e(e_2 target) {}

    public static void d(e_2 target) {}
}
