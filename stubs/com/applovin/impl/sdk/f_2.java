// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {}
}
