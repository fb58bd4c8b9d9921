// Stand-in for IronSource / LevelPlay (com.unity3d.ads-mediation:mediation-sdk), com.ironsource.mediationsdk.testSuite.TestSuiteActivity:
// only the members the app names; they do nothing here.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public static void d(TestSuiteActivity target) {}
}
