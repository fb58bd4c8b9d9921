// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: a interstitial ad, loaded through AdMob's InterstitialAd.
package app.ads.loader;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.c_2;

import app.ads.common.AdLoadCallback;
import app.ads.common.AdRequest;
import app.ads.config.AdConfiguration;

public final class InterstitialAdLoader extends ScarAdBase {
    public InterstitialAdListener adListener;
    /** The loaded AdMob ad, once loaded. */
    public InterstitialAd ad;

    public InterstitialAdLoader(Context context, AdRequest request, AdConfiguration config, c_2 errorHandler, int kind) {
        super(context, request, config, errorHandler, kind);
    }

    @Override
    public void loadAd(final AdLoadCallback callback) {
        InterstitialAd.load(context, request.adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                if (callback != null) callback.onAdLoaded();
            }
        });
    }
}
