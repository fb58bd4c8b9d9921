/*
 * Loads one AdMob native ad and binds it into a NativeAdView. load starts an AdLoader that sends
 * the loaded ad to a NativeAdLoadedListener and load failures to a NativeAdListener, which passes
 * them to the caller's callback. render reads the ad held in nativeAd, fills the view's headline,
 * call-to-action, icon and body, and hands the ad to the SDK's inner view. render does nothing
 * while nativeAd is null. viewRef keeps the rendered view weakly so a later click can mark it, and
 * destroy releases the ad.
 */
package ads.admob

import ads.api.AdLoadCallback2
import ads.api.LoadedAd
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.content.viewmodel.DeferredSwitchAction
import app.blur.BlurBackground
import app.work.NativeAdLoadedListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import mini.moon.ads.AdNetwork
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import java.lang.ref.WeakReference

class AdmobNativeAd(val adUnitId: String) : LoadedAd {
    var nativeAd: NativeAd? = null
    var viewRef: WeakReference<NativeAdView>? = null

    override fun getAdType(): AdNetwork {
        return AdNetwork.ADMOB
    }

    /**
     * Returns this at once; the outcome arrives later through the two listeners built here, and
     * the options ask for portrait media.
     */
    override fun load(context: Context, callback: AdLoadCallback2): LoadedAd {
        val adLoader: AdLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAdLoadedListener(this, callback))
            .withAdListener(NativeAdListener(callback, this))
            .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.MEDIA_ASPECT_RATIO_PORTRAIT).build())
            .build();

        adLoader.loadAd(AdRequestBuilder().build())
        return this
    }


    override fun render(view: NativeAdView) {
        try {
            if (nativeAd != null) {
                val store = nativeAd?.store
                val advertiser = nativeAd?.advertiser
                val headline = nativeAd?.headline
                val body = nativeAd?.body
                val cta = nativeAd?.callToAction
                val starRating = nativeAd?.starRating
                val icon = nativeAd?.icon

                // The custom listener is cleared before the view is rebound for this ad.
                view.setNativeAdViewListener(null)
                // The ad's first image is blurred into the background.
                BlurBackground.applyBlur(view, DeferredSwitchAction(this, 4))

                // The !! throws if the layout lacks R.id.native_ad_view, and the catch below then
                // skips all remaining binding.
                val adView: com.google.android.gms.ads.nativead.NativeAdView = view.findViewById(R.id.native_ad_view)!!
                val mediaView = view.findViewById<MediaView>(R.id.media_view)

                adView.setCallToActionView(view.callToAction)
                adView.setHeadlineView(view.headline)
                adView.setMediaView(mediaView)

                // With a store and no advertiser the store view is cleared; with an advertiser the
                // advertiser view is cleared instead; with neither, both stay as they are.
                if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
                    adView.setStoreView(null)
                } else if (!TextUtils.isEmpty(advertiser)) {
                    adView.advertiserView = null
                }

                view.headline?.setText(headline)
                view.callToAction?.setText(cta)

                if (starRating != null && starRating > 0) {

                }

                // A missing icon hides the image view, so a view reused from an earlier ad does
                // not keep that ad's icon.
                if (icon != null) {
                    view.icon?.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(icon.drawable)
                    }
                } else {
                    view.icon?.visibility = View.GONE
                }

                // The body view is registered with the SDK only when the layout has one.
                view.body?.apply {
                    setText(body)
                    adView.bodyView = view.body
                }

                // viewRef is set only after the ad is attached, so a click arriving before any
                // render finds nothing to mark.
                nativeAd?.let {
                    adView.setNativeAd(it)
                    viewRef = WeakReference(view)
                }
            }
        } catch (e: Exception) {
            // Failures while binding are only logged, which can leave the view partly filled.
            e.printStackTrace()
        }
    }


    /**
     * Calling this twice is harmless because nativeAd is nulled; viewRef is left untouched.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }


    /**
     * With a null callback, load failures are dropped.
     */
    class NativeAdListener(private val callback: AdLoadCallback2?, val owner: AdmobNativeAd) : AdListener() {

        override fun onAdClicked() {
            super.onAdClicked()
            // The view is marked as clicked only on the first click after a render, because the
            // reference is cleared right after.
            owner.viewRef?.get()?.apply {
                setClickedAd(true)
                owner.viewRef?.clear()
                owner.viewRef = null
            }
        }

        override fun onAdFailedToLoad(err: LoadAdError) {
            callback?.onError(err.message)
        }
    }
}
