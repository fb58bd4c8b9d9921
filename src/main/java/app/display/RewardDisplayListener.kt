package app.display

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import mini.moon.ads.RewardLoadCallback

/** StartApp display events of a rewarded show: hidden or not displayed both end the show. */
class RewardDisplayListener(private val listener: RewardLoadCallback?) : AdDisplayListener {
    override fun adHidden(ad: Ad?) {
        listener?.onDismissed()
    }

    override fun adDisplayed(ad: Ad?) {}

    override fun adClicked(ad: Ad?) {}

    override fun adNotDisplayed(ad: Ad?) {
        listener?.onDismissed()
    }
}
