// Stand-in for an internal of the AppLovin SDK (not served). Only merged-lambda cases that nothing
// constructs name it (packs.ui.DelayedAction); it does nothing.
package com.applovin.impl;

public class s7_2 {
    public static void a(s7_2 target, java.lang.ref.WeakReference<?> reference) {}
}
