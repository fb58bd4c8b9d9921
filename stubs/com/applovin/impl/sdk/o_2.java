// Stand-in for a shrunk AppLovin MAX internal (com.applovin.impl.sdk.o_2, its logger): only the
// member the app's merged classes name. Messages go to the Android log.
package com.applovin.impl.sdk;

import android.util.Log;

public class o_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
