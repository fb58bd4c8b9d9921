// Stand-in for a shrunk internal of the Start.io SDK (com.startapp:inapp-sdk), com.startapp.sdk.internal.mh:
// only the members the app names; they do nothing here.
package com.startapp.sdk.internal;

import android.content.Context;

public class mh {
    public static void a(Context context, Runnable runnable) {}
}
