// Stand-in for an internal of the Unity Ads SDK (not served). Only merged-lambda cases that nothing
// constructs name it (DeferredActionRunnable); it does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer target) {}
}
