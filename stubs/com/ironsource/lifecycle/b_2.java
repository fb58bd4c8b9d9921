// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.ironsource.lifecycle;

public class b_2 {
    public static void b(b_2 target) {}
}
