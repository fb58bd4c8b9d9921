// Stand-in for a shrunk internal of AppLovin MAX (the mediation debugger's test-mode screen,
// com.applovin.impl.mediation.debugger.ui.testmode.a_2): only the member the app names, a click
// on one of its views, which does nothing here.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void a(a_2 screen, View view) {}
}
