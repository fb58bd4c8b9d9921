// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: an ad request's metadata (placement id and AdMob unit id).
package scarcommon;

public final class AdRequest2 {
    public final String id;
    public final String adUnitId;

    public AdRequest2(String id, String adUnitId) {
        this.id = id;
        this.adUnitId = adUnitId;
    }
}
