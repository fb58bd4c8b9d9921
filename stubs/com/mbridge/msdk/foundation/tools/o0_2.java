// Stand-in for a shrunk internal of the Mintegral SDK (its logger): only the members the app's
// merged classes name. Messages go to the Android log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class o0_2 {
    private o0_2() {}

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
