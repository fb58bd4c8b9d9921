/*
 * Loads and renders an AppLovin MAX native ad as a LoadedAd. load creates a MaxNativeAdLoader
 * whose listener stores the loaded MaxAd before reporting success. render picks a layout from the
 * target view's style and binds the MAX view ids. It then inflates a MaxNativeAdView, blurs the
 * background, puts the view into the container and renders the stored ad into it. destroy releases
 * the ad and the loader, so render must run after a successful load and before destroy.
 */
package app.applovin

import ads.api.AdLoadCallback2
import ads.api.LoadedAd
import ads.callbacks.ViewStyle
import ads.tracking.AdLoadCallbacks
import android.content.Context
import app.blur.BlurBackground
import app.skin.SkinFragmentInvoker
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import mini.moon.ads.AdNetwork
import mini.moon.ads.AdStateHolder
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

// Requires the ads configuration to be set
private fun logAd(message: String) {
    // The !! throws NullPointerException while AdStateHolder.config is null, so load and both load
    // outcomes need the configuration set.
    AdStateHolder.config!!
}

internal class AppLovinNativeAd(val adUnitId:String):
    LoadedAd {
    private var nativeLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null
    override fun load(context: Context, callback: AdLoadCallback2): LoadedAd {
        val adUnitId=adUnitId
        logAd("Native load data $adUnitId")
        nativeLoader = MaxNativeAdLoader(adUnitId, context)
        nativeLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(
                nativeAdView: MaxNativeAdView?,
                ad: MaxAd
            ) {
                super.onNativeAdLoaded(nativeAdView, ad)
                // nativeAd is assigned before onSuccess, so a render called from inside the
                // callback already finds the ad.
                nativeAd = ad
                callback.onSuccess(this@AppLovinNativeAd)
                logAd("Native Max ad loaded $adUnitId")
            }

            override fun onNativeAdLoadFailed(s: String, adError: MaxError) {
                super.onNativeAdLoadFailed(s, adError)
                callback.onError(adError.message)
                logAd("Native Max ad fail $adUnitId")
            }
        })
        nativeLoader?.loadAd()
        return this
    }

    override fun getAdType(): AdNetwork =AdNetwork.APP_LOVIN
    override fun render(view: NativeAdView) {
        val nativeAd = nativeAd
        val nativeLoader = nativeLoader
        val context=view.context
        // Nothing is drawn if loading has not succeeded yet or destroy has already cleared the
        // fields.
        if (nativeAd!=null && nativeLoader!=null){
            // FULL_SCREEN, SMALL and COLLAPSIBLE each have their own layout; any other style uses
            // the default max_native_ad_view.
            val layout=if (view.style==ViewStyle.FULL_SCREEN)
                R.layout.max_native_ad_view_full_screen
            else if (view.style== ViewStyle.SMALL)
                R.layout.max_native_ad_view_small
            else if (view.style== ViewStyle.COLLAPSIBLE)
                R.layout.max_native_ad_view_collapsible
            else R.layout.max_native_ad_view
            val binderBuilder= MaxNativeAdViewBinder.Builder(layout)
                .setTitleTextViewId(R.id.primary)
                .setIconImageViewId(R.id.icon)
                .setMediaContentViewGroupId(R.id.media_view)
                .setCallToActionButtonId(R.id.cta)
            // The SMALL layout gets no body binding, so the binder never looks up R.id.body for
            // it.
            if (view.style!= ViewStyle.SMALL){
                binderBuilder.setBodyTextViewId(R.id.body)
            }

            val nativeAdView = MaxNativeAdView(binderBuilder.build(), context)
            // The callback receives the inflated view before it is attached and is then cleared,
            // so later renders of the same container do not fire it again.
            view.nativeCallback?.apply {
                (AppLovinNativeAd@ this).onInflated(nativeAdView)
                view.nativeCallback=null
            }
            // The ad's main image is blurred into the background.
            BlurBackground.applyBlur(nativeAdView, SkinFragmentInvoker(nativeAd, 3))
            // Clearing existing children keeps exactly one ad view in the container.
            view.removeAllViews()
            view.addView(nativeAdView)
            nativeLoader.setRevenueListener(AdLoadCallbacks(context))
            nativeLoader.render(nativeAdView, nativeAd)
            // The container's finish hook destroys this ad, tying its release to the view's
            // lifetime.
            view.finishCallback = Runnable { destroy() }
        }
    }

    /**
     * The ad is destroyed through the loader before the loader itself. Nulling both fields makes a
     * repeated destroy a no-op and stops later renders.
     */
    override fun destroy(){
        nativeLoader?.apply {
            nativeAd?.apply {
                destroy(this)
                this@AppLovinNativeAd.nativeAd=null
            }
            destroy()
            nativeLoader = null
        }
    }
}
