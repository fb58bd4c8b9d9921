// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable); it does nothing.
package com.applovin.impl;

public class x7_2 {
    public static void c(x7_2 target) {}
}
