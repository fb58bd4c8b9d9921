// Stand-in for a shrunk internal of the Start.io SDK (com.startapp:inapp-sdk), com.startapp.sdk.eventtracer.a_2:
// only the members the app names; they do nothing here.
package com.startapp.sdk.eventtracer;

import com.startapp.sdk.internal.kb;

public class a_2 {
    public static Object a(kb value) {
        return null;
    }

    public static Object c(kb value) {
        return null;
    }

    public static Object e(kb value) {
        return null;
    }
}
