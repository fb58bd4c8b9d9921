// Stand-in for a shrunk internal of the Vungle (Liftoff) SDK (its ad view's insets handler): only
// the member the app's merged classes name; it passes the insets on.
package com.vungle.ads.internal.ui;

import android.view.View;

import view.ViewInsets;

public class a_2 {
    public static ViewInsets a(View view, ViewInsets insets) {
        return insets;
    }
}
