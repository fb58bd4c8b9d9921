// Stand-in for an internal of the ironSource SDK (not served). Only merged-lambda cases that nothing
// constructs name it (content.list.DelegatingRunnable); it does nothing.
package com.ironsource;

public class rq {
    public static void b(com.unity3d.ironsourceads.rewarded.RewardedAd ad, rq arg) {}
}
