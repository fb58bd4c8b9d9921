// Stand-in for the Unity Ads SCAR adapter (not served): the handler that reports a interstitial ad's events back to Unity
// Ads. The app's SCAR adapter copies only hand it to their listeners.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
