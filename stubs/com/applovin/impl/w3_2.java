// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.applovin.impl;

public class w3_2 {
    public static void a(w3_2 target) {}
}
