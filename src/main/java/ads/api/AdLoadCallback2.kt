package ads.api

/** Result of loading a native ad. */
interface AdLoadCallback2 {
    fun onSuccess(ad: LoadedAd)

    fun onError(error: String?)
}
