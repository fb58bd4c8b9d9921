package ads.admob

import ads.api.RewardedResult
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.startapp.sdk.internal.i7_2
import com.startapp.sdk.internal.v1_2
import mini.moon.ads.RewardLoadCallback

// Serves both as an AdMob reward listener and as a StartApp error handler, depending on the target
class RewardCallback(val target: Any?) : OnUserEarnedRewardListener, i7_2 {
    /**
     * Requires target to be a v1_2; any other target makes the cast throw.
     */
    override fun a(o: Any?): Any? {
        return (target as v1_2).a(o as Throwable)
    }

    /**
     * Requires target to be a RewardLoadCallback. Each earned reward sets a fresh RewardedResult.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val callback = target as RewardLoadCallback
        // Type and amount are read but not passed on
        val type: String = item.type
        val amount = item.amount

        callback.ad = RewardedResult()
    }

}
