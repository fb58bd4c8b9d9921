// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.util.g_2:
// only the members the app names; they do nothing here.
package com.vungle.ads.internal.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class g_2 {
    public static void a(String value, Function1<String, Unit> callback) {}
}
