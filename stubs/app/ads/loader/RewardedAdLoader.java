// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: a rewarded ad, loaded through AdMob's RewardedAd.
package app.ads.loader;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.c_2;

import app.ads.common.AdLoadCallback;
import app.ads.common.AdRequest;
import app.ads.config.AdConfiguration;

public final class RewardedAdLoader extends ScarAdBase {
    public RewardedAdListener adListener;
    /** The loaded AdMob ad, once loaded. */
    public RewardedAd ad;

    public RewardedAdLoader(Context context, AdRequest request, AdConfiguration config, c_2 errorHandler, int kind) {
        super(context, request, config, errorHandler, kind);
    }

    @Override
    public void loadAd(final AdLoadCallback callback) {
        RewardedAd.load(context, request.adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                ad = loaded;
                if (callback != null) callback.onAdLoaded();
            }
        });
    }
}
