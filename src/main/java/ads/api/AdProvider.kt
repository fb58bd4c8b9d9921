package ads.api

import ads.view.AdContainerView
import android.content.Context
import app.config.AdPlacement
import mini.moon.ads.AdFallbackCallback

/** A banner of one network: on load it calls callback.showAd(view), on failure callback.retryNext(). */
interface AdProvider {
    fun load(
        context: Context,
        container: AdContainerView,
        callback: AdFallbackCallback,
        reloadAllowed: Boolean,
        placement: AdPlacement
    )
}
