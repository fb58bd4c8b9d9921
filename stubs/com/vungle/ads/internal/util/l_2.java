// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (com.vungle:vungle-ads), com.vungle.ads.internal.util.l_2:
// only the type.
package com.vungle.ads.internal.util;

public class l_2 {
}
