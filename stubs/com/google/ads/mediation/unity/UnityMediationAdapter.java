// Stand-in for the Unity mediation adapter of Google Mobile Ads, com.google.ads.mediation.unity.UnityMediationAdapter:
// only the members the app names; they do nothing here.
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class UnityMediationAdapter {
    public static void a(SignalCallbacks callbacks, String token) {}
}
