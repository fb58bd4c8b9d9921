// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), com.unity3d.ads.IUnityAdsTokenListener:
// only the members the app names; they do nothing here.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
