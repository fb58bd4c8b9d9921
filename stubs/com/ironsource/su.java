// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.ironsource;

public class su {
    public static void f(su target) {}
}
