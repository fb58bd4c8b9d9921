// Stand-in for a shrunk internal of IronSource (com.ironsource.o9, its error reporter): only the
// members the app's merged classes name. Errors go to the Android log.
package com.ironsource;

import android.util.Log;

public class o9 {
    private static final o9 INSTANCE = new o9();

    public static o9 d() {
        return INSTANCE;
    }

    public void a(Throwable error) {
        Log.w("IronSource", error);
    }
}
