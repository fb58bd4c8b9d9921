// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredCallRunnable); it does nothing.
package com.ironsource;

public class xu {
    public static void i(xu target) {}
}
