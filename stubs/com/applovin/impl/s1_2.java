// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (FontLoadRunnable); it does nothing.
package com.applovin.impl;

public class s1_2 {
    public static void F(s1_2 target) {}
}
