// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: a rewarded ad, loaded through AdMob's RewardedAd.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.c_2;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequest2;
import scarconfig.AdConfig;

public final class RewardedAd extends ScarAdBase {
    public RewardedListener listener;
    /** The loaded AdMob ad, once loaded. */
    public com.google.android.gms.ads.rewarded.RewardedAd ad;

    public RewardedAd(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int kind) {
        super(context, request, config, errorHandler, kind);
    }

    @Override
    public void loadAd(final AdLoadCallback callback) {
        com.google.android.gms.ads.rewarded.RewardedAd.load(context, request.adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loaded) {
                ad = loaded;
                if (callback != null) callback.onAdLoaded();
            }
        });
    }
}
