// Stand-in for an internal of the Unity LevelPlay SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable); it does nothing.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAdLoader {
    public static void b(com.ironsource.cm target) {}
}
