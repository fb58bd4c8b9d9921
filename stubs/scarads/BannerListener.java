// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: the listener pairing a banner ad with the Unity handler its events go to.
package scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerListener {
    public final ScarBannerAdHandler handler;
    public final Callback ad;

    public BannerListener(ScarBannerAdHandler handler, Callback ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
