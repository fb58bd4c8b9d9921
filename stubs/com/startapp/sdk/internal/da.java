// Stand-in for a shrunk StartApp SDK internal, under the name a merged class calls: only what it names.
package com.startapp.sdk.internal;

public class da {
    /** Hands an error to the SDK's handler; this stand-in has none. */
    public static Object a(da handler, Throwable error) {
        return null;
    }
}
