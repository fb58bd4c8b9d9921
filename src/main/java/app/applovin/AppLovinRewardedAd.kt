/*
 * Wraps an AppLovin MAX rewarded ad as a FragmentAdController that is also its own listener. load
 * fetches the ad instance for the unit, starts loading and reports the result to the stored
 * RewardedAdCallback. show saves the reward and dismiss callbacks, then shows the ad if it is
 * ready. Afterwards onUserRewarded stores the reward on dismissCallback, while closing or a
 * display failure calls rewardCallback and then its retry.
 */
package app.applovin

import ads.api.FragmentAdController
import ads.api.RewardedResult
import ads.callbacks.RewardedAdCallback
import ads.tracking.AdLoadCallbacks
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import mini.moon.ads.RewardLoadCallback

internal class AppLovinRewardedAd(
    private val adUnitId: String
) : FragmentAdController, MaxRewardedAdListener {

    private var rewardedAd: MaxRewardedAd? = null
    private var loadCallback: RewardedAdCallback? = null
    private var rewardCallback: RewardLoadCallback? = null
    private var dismissCallback: RewardLoadCallback? = null
    override fun load(context: FragmentActivity?, callback: RewardedAdCallback?): FragmentAdController {
        loadCallback = callback
        rewardedAd = MaxRewardedAd.getInstance(adUnitId,context)
        rewardedAd?.setListener(this)
        rewardedAd?.loadAd()
        return this
    }

    override fun show(
        context: FragmentActivity?,
        rewardCallback: RewardLoadCallback,
        dismissCallback: RewardLoadCallback
    ) {
        this.rewardCallback = rewardCallback
        this.dismissCallback = dismissCallback
        // Comparing with true covers both a null ad (never loaded, or cleared by a load failure)
        // and an ad that is not ready.
        if (rewardedAd?.isReady == true) {
            rewardedAd?.setRevenueListener(AdLoadCallbacks(context))
            rewardedAd?.showAd()
        }
        else{
            // Only rewardCallback hears about this; dismissCallback is stored but nothing is
            // written to it.
            rewardCallback.onError("Reward was not init")
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        loadCallback?.onAdLoaded(this)
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdHidden(ad: MaxAd) {
        rewardCallback?.apply {
            onAdClosed()
            retry()
        }
    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // With the ad cleared, a following show reports "Reward was not init" instead of showing.
        rewardedAd=null
        loadCallback?.reportError(error.message)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // After the error is reported, retry is called on the same callback, just as on a normal
        // close.
        rewardCallback?.apply {
            onError(error.message)
            retry()
        }
    }

    /**
     * The reward's label and amount are kept on dismissCallback; the close (onAdHidden) delivers
     * them.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // If show was never called, dismissCallback is null and the reward is dropped.
        dismissCallback?.ad = RewardedResult(reward.label, reward.amount)
    }
}
