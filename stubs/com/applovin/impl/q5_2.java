// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.applovin.impl;

public class q5_2 {
    public static void e(q5_2 target) {}
}
