// Stand-in for a shrunk internal of Google Analytics for Firebase (measurement's service, its log
// levels): only the members the app's merged classes name. Messages go to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzio {
    public Log2 zzaW() {
        return new Log2();
    }

    public static class Log2 {
        public Level zzk() {
            return new Level(Log.DEBUG);
        }

        public Level zze() {
            return new Level(Log.ERROR);
        }
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
