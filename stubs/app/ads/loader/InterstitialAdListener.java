// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: the listener pairing a interstitial ad with the Unity handler its events go to.
package app.ads.loader;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdListener {
    public final ScarInterstitialAdHandler handler;
    public final InterstitialAdLoader ad;

    public InterstitialAdListener(ScarInterstitialAdHandler handler, InterstitialAdLoader ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
