// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: the listener pairing a rewarded ad with the Unity handler its events go to.
package app.ads.loader;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedAdListener {
    public final ScarRewardedAdHandler handler;
    public final RewardedAdLoader ad;

    public RewardedAdListener(ScarRewardedAdHandler handler, RewardedAdLoader ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
