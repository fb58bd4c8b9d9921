// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable, FontLoadRunnable, content.list.DelegatingRunnable); it does nothing.
package com.ironsource;

public class x5_2 {
    public static void J(x5_2 target) {}
    public static void K(x5_2 target) {}
    public static void L(x5_2 target, sv arg) {}
}
