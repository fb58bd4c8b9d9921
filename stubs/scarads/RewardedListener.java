// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: the listener pairing a rewarded ad with the Unity handler its events go to.
package scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedListener {
    public final ScarRewardedAdHandler handler;
    public final RewardedAd ad;

    public RewardedListener(ScarRewardedAdHandler handler, RewardedAd ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
