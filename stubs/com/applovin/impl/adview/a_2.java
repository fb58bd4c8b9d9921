// Stand-in for a shrunk internal of AppLovin MAX (com.applovin:applovin-sdk), com.applovin.impl.adview.a_2:
// only the members the app names; they do nothing here.
package com.applovin.impl.adview;

import com.applovin.sdk.AppLovinAd;
import android.view.MotionEvent;

public class a_2 {
    public static void m(a_2 target) {}

    public static void a(a_2 target, MotionEvent event) {}

    public static void n(a_2 target) {}

    public static void p(a_2 target, AppLovinAd ad) {}
}
