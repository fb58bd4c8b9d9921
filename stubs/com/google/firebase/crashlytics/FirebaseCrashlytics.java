// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): the
// members the app calls. Non-fatal reports and breadcrumbs go to the Android log under the tag
// "FirebaseCrashlytics" instead of Google.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
