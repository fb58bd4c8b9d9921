// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
