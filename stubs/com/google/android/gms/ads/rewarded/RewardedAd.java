// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not served): only the
// members the app calls. Showing runs: shown, the reward (type "reward", amount 1), dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MainThread;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Unlike the SDK, load makes no request and the reward is fixed, not taken from the ad unit.
 */
public class RewardedAd extends FullScreenAd {
    private final String adUnitId;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError error = LoadAdError.check(adUnitId);
        MainThread.post(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(new RewardedAd(adUnitId));
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showFullScreen(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(new RewardItem() {
                @Override public String getType() { return "reward"; }

                @Override public int getAmount() { return 1; }
            });
        });
    }
}
