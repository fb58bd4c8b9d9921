/*
 * Adapts RewardAdLoader.LoadCallback to an AdErrorReporter and sets the loader's retryCount to 1
 * on success, which puts the count inside the range where the next gated interstitial show is
 * skipped.
 */
package mini.moon.ads

import androidx.fragment.app.FragmentActivity
import ads.api.AdErrorReporter
import ads.api.RewardedResult

class RewardLoadCallback(
    private val callback: AdErrorReporter,
    private val loader: RewardAdLoader,
    private val configKey: String,
    private val activity: FragmentActivity,
) : RewardAdLoader.LoadCallback() {

    override fun onSuccess(result: RewardedResult) = callback.onSuccess(result).also { loader.config.retryCount = 1 }

    override fun onError(message: String) = callback.onError(message)

    /**
     * The cache entry is removed first because loadAd refuses a key that is already cached.
     */
    fun retry() {
        loader.cache.remove(configKey)
        loader.config.retryCount = 1;
        loader.loadAd(activity, configKey, null)
    }

}
