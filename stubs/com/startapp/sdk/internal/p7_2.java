// Stand-in for an internal of the Start.io SDK (not served). Only merged-lambda cases that nothing
// constructs name it (app.content.viewmodel.CallbackAdapter); it does nothing.
package com.startapp.sdk.internal;

import com.google.android.gms.ads.rewarded.RewardItem;

public class p7_2 {
    public static void a(p7_2 target, Object item) {}

    public static void a(p7_2 target, RewardItem item) {}
}
