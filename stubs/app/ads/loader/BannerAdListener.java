// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: the listener pairing a banner ad with the Unity handler its events go to.
package app.ads.loader;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdListener {
    public final ScarBannerAdHandler handler;
    public final BannerAdLoader ad;

    public BannerAdListener(ScarBannerAdHandler handler, BannerAdLoader ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
