package app.ui2

/**
 * Screen services BaseActivity offers beyond dialogs: the common network error, interstitials and
 * the back ad.
 */
interface ContextProvider {
    fun showCommonError()
    fun dismissErrorDialog()
    fun showInterstitial()
    fun isInterstitialEnabled(): Boolean
    fun shouldShowFullBackAd(): Boolean
    fun getAnalyticsName(): String?
}
