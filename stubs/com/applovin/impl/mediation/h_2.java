// Stand-in for an AppLovin MAX internal (shrunk name h_2; SDK not served): the static hook that
// attaches an ad to a container for an activity's lifecycle. Only the member the app calls
// (app.android.SkinDownloadTask stage 1); nothing to attach without the SDK.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class h_2 {
    public static void a(h_2 ad, ViewGroup container, Lifecycle lifecycle, Activity activity) {
    }

    public static void f(h_2 target, Runnable runnable) {}
}
