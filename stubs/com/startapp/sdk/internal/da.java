// Stand-in for a shrunk internal of the Start.io SDK (com.startapp:inapp-sdk), com.startapp.sdk.internal.da:
// only the members the app names; they do nothing here.
package com.startapp.sdk.internal;

public class da {
    public static Object a(da target, Throwable error) {
        return null;
    }
}
