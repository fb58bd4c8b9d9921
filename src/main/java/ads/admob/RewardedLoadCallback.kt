/*
 * Receives the outcome of RewardedAd.load: success stores the ad on the owner and reports the
 * owner as loaded, while failure clears any earlier ad and reports the message.
 */
package ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(val owner: AdmobRewardedAd) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.rewardedAd = null
        owner.loadCallback?.reportError(error.message)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        owner.rewardedAd = ad
        owner.loadCallback?.onAdLoaded(owner)
    }
}
