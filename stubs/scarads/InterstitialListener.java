// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: the listener pairing a interstitial ad with the Unity handler its events go to.
package scarads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialListener {
    public final ScarInterstitialAdHandler handler;
    public final InterstitialAd ad;

    public InterstitialListener(ScarInterstitialAdHandler handler, InterstitialAd ad) {
        this.handler = handler;
        this.ad = ad;
    }
}
