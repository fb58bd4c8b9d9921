package ads.api

import mini.moon.ads.AdNetwork

/** What an ad slot ended with: an ad of a network, or none. */
interface AdShowListener {
    fun onAdFailed()

    fun onAdLoaded(adNetwork: AdNetwork?)

    /** Same as [onAdFailed]. */
    fun onNoAd() = onAdFailed()

    /** Same as [onAdLoaded]. */
    fun onAdSelected(adNetwork: AdNetwork?) = onAdLoaded(adNetwork)

    /** Same as [onAdLoaded]. */
    fun onAdNetworkSet(adNetwork: AdNetwork?) = onAdLoaded(adNetwork)
}
