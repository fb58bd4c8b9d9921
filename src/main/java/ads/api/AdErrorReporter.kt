package ads.api

/** The outcome of a rewarded show. */
interface AdErrorReporter {
    fun onSuccess(result: RewardedResult)

    fun onError(message: String)
}
