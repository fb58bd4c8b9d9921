// Stand-in for IronSource's logger (com.ironsource.mediationsdk.logger.IronLog): only the member
// the app names. Messages go to the Android log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
