// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.util.q_2:
// only the members the app names: runs the given block.
package com.vungle.ads.internal.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class q_2 {
    public static void b(Function0<Unit> block) {
        block.invoke();
    }
}
