/*
 * Forwards AdMob full-screen events to a RewardLoadCallback: dismissal calls onDismissed, a failed
 * show passes the SDK message to onError, and a successful show calls retry.
 */
package ads.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import mini.moon.ads.RewardLoadCallback

class FullScreenCallback(private val listener: RewardLoadCallback) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener.onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(err: AdError) {
        super.onAdFailedToShowFullScreenContent(err)
        listener.onError(err.message)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener.retry()
    }
}
