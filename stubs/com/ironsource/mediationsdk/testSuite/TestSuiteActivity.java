// Stand-in for IronSource's test-suite screen (com.unity3d.ads-mediation:mediation-sdk): only the
// member the app names (a shrunk internal step); it does nothing here.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void d(TestSuiteActivity activity) {}
}
