/*
 * Loads and shows an AdMob rewarded ad. load stores the callback and starts RewardedAd.load with a
 * RewardedLoadCallback, which puts the loaded ad into rewardedAd. show needs that ad, sends
 * dismiss and error events to listener and the earned reward to rewardTarget.
 */
package ads.admob

import ads.api.FragmentAdController
import ads.callbacks.RewardedAdCallback
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import mini.moon.ads.RewardLoadCallback

class AdmobRewardedAd(val adUnitId: String) : FragmentAdController {
    var rewardedAd: RewardedAd? = null
    var loadCallback: RewardedAdCallback? = null

    override fun load(activity: FragmentActivity?, callback: RewardedAdCallback?): FragmentAdController {
        loadCallback = callback
        val adRequest: AdRequest = AdRequestBuilder().build()

        // The !! throws when activity is null.
        RewardedAd.load(activity!!, adUnitId, adRequest, RewardedLoadCallback(this))

        return this
    }

    override fun show(activity: FragmentActivity?, listener: RewardLoadCallback, rewardTarget: RewardLoadCallback) {
        if (rewardedAd != null) {
            rewardedAd!!.fullScreenContentCallback = FullScreenCallback(listener)
            rewardedAd?.show(activity!!, RewardCallback(rewardTarget))
        } else
            listener.onError("No ads in ads pool")
    }


}
