// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: told when an ad has loaded.
package scarcommon;

public interface AdLoadCallback {
    void onAdLoaded();
}
