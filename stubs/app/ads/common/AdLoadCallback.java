// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: told when an ad has loaded.
package app.ads.common;

public interface AdLoadCallback {
    void onAdLoaded();
}
