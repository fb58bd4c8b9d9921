package ads.api

/** Result of loading an interstitial. */
interface AdLoadCallback {
    fun onSuccess(ad: AdController?)

    fun onError(error: String?)
}
