// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable, content.list.DelegatingRunnable); it does nothing.
package com.ironsource;

public class fv {
    public static void f(fv target) {}
    public static void e(fv target, hp arg) {}
}
