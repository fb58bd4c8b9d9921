package ads.api

import ads.callbacks.RewardedAdCallback
import androidx.fragment.app.FragmentActivity
import mini.moon.ads.RewardLoadCallback

/** A rewarded ad of one network: load, then show once. */
interface FragmentAdController {
    /** Starts loading; the callback hears onAdLoaded(this) or reportError. Returns this. */
    fun load(activity: FragmentActivity?, callback: RewardedAdCallback?): FragmentAdController

    /**
     * Shows the loaded ad: [listener] hears the full-screen events (shown, dismissed, error),
     * [rewardTarget] gets the reward.
     */
    fun show(activity: FragmentActivity?, listener: RewardLoadCallback, rewardTarget: RewardLoadCallback)
}
