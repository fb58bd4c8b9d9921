// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: a interstitial ad, loaded through AdMob's InterstitialAd.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.c_2;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequest2;
import scarconfig.AdConfig;

public final class InterstitialAd extends ScarAdBase {
    public InterstitialListener listener;
    /** The loaded AdMob ad, once loaded. */
    public com.google.android.gms.ads.interstitial.InterstitialAd ad;

    public InterstitialAd(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int kind) {
        super(context, request, config, errorHandler, kind);
    }

    @Override
    public void loadAd(final AdLoadCallback callback) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, request.adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loaded) {
                ad = loaded;
                if (callback != null) callback.onAdLoaded();
            }
        });
    }
}
