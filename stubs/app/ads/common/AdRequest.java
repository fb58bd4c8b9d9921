// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: an ad request's metadata (placement id and AdMob unit id).
package app.ads.common;

public final class AdRequest {
    public final String placementId;
    public final String adUnitId;

    public AdRequest(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }
}
