// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredCallRunnable); it does nothing.
package com.applovin.impl;

public class s3_2 {
    public static void a(s3_2 target) {}
}
