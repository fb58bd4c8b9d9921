// Stand-in for an internal of the Start.io SDK (not served). Only merged-lambda cases that nothing
// constructs name it (packs.ui.ResultCallback); it does nothing.
package com.startapp.sdk.internal;

public class u1_2 {
    public Object a(Throwable error) { return null; }
}
