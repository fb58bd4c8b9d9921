// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable); it does nothing.
package com.ironsource;

public class ok {
}
