package app.work

import ads.admob.AdmobNativeAd
import ads.api.AdLoadCallback2
import com.google.android.gms.ads.nativead.NativeAd

/** AdMob's native-ad callback: keeps the ad on its owner and reports the owner as loaded. */
class NativeAdLoadedListener(
    private val owner: AdmobNativeAd,
    private val callback: AdLoadCallback2?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        owner.nativeAd = nativeAd
        callback?.onSuccess(owner)
    }
}
