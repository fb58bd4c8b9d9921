// Stand-in for an internal of the Start.io SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable); it does nothing.
package com.startapp.sdk.internal;

public class z1_2 {
    public void a() {}
}
