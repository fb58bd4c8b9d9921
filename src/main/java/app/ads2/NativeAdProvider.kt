/*
 * Loads one native ad through StartAppNativeAd and renders it into a NativeAdView, picking a
 * layout by the view's size and binding the ad's images, texts and call-to-action. load keeps the
 * SDK object, and its callback reports success only when the SDK returned at least one ad; render
 * then reads the first of them. render hides the view whenever nothing is loaded, including after
 * a failed load or after destroy.
 */
package app.ads2

import ads.callbacks.ViewStyle as Size
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import ads.api.AdLoadCallback2
import ads.api.LoadedAd
import app.blur.BlurBackground
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import mini.moon.ads.AdNetwork
import mini.moon.ads.NativeAdView

class NativeAdProvider : LoadedAd {

    var nativeAd: StartAppNativeAd? = null


    override fun load(
        context: Context,
        callback: AdLoadCallback2
    ): LoadedAd {
        nativeAd = StartAppNativeAd(context)
        // Asks for a single ad, since render uses only index 0, and lets the SDK download the
        // bitmaps so render can read them directly.
        nativeAd?.loadAd(

            NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2),
            object : AdEventListener {
                override fun onReceiveAd(ad: Ad) {
                    val nativeAdDetailsList: ArrayList<*>? = nativeAd?.nativeAds
                    // A receive event that has a null or empty list is still turned into an error,
                    // so onSuccess is only sent when there is an ad to render.
                    if (nativeAdDetailsList != null && nativeAdDetailsList.isNotEmpty()) {
                        callback?.onSuccess(this@NativeAdProvider)
                    } else {
                        callback?.onError("Load success but empty ads")
                    }
                }

                override fun onFailedToReceiveAd(ad: Ad?) {
                    callback?.onError(
                        ad?.errorMessage ?: ""
                    )
                }
            })


        return this
    }

    override fun render(view: NativeAdView) {
        val nativeAdDetailsList: ArrayList<*>? = nativeAd?.nativeAds
        if (nativeAdDetailsList == null || nativeAdDetailsList.isEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // The list check above ensures nativeAd is non-null here.
        val adDetails = nativeAd!!.nativeAds[0] as NativeAdDetails
        // For example, a SMALL view gets the small layout, and any size other than SMALL,
        // FULL_SCREEN or COLLAPSIBLE falls back to the default layout.
        val layout = when (view.size) {
            Size.SMALL -> {
                mini.moon.ads.R.layout.startio_native_ad_view_small
            }
            Size.FULL_SCREEN -> {
                mini.moon.ads.R.layout.startio_native_ad_view_full_screen
            }
            Size.COLLAPSIBLE -> {
                mini.moon.ads.R.layout.startio_native_ad_view_collapsible
            }
            else -> {
                mini.moon.ads.R.layout.startio_native_ad_view
            }
        }
        // Inflated without attaching, so it joins the view only after the old children are removed
        // at the end.
        val nativeView = LayoutInflater.from(view.context)
            .inflate(layout, view, false)

        // BlurBackground receives a function that returns the bitmap, not the bitmap itself.
        val lazy = { adDetails.imageBitmap }

        // The inflate listener sees the new view before it is bound. It is then cleared, so a
        // later render does not notify it again.
        view.onInflateListener?.onInflated(nativeView)
        view.onInflateListener = null

        BlurBackground.applyBlur(nativeView, lazy)

        // Every chosen layout must contain icon, primary and cta, or the !! throws. body and
        // media_view are optional and are skipped when absent.
        val icon: ImageView = nativeView.findViewById(mini.moon.ads.R.id.icon)!!
        val primary: TextView = nativeView.findViewById(mini.moon.ads.R.id.primary)!!
        val body: TextView? = nativeView.findViewById(mini.moon.ads.R.id.body)
        val mediaView: ImageView? = nativeView.findViewById(mini.moon.ads.R.id.media_view)
        val cta: Button = nativeView.findViewById(mini.moon.ads.R.id.cta)!!
        icon.setImageBitmap(adDetails.secondaryImageBitmap)
        mediaView?.setImageBitmap(adDetails.imageBitmap)
        primary.text = adDetails.title
        body?.text = adDetails.description
        cta.text = adDetails.callToAction

        // register view for interaction
        adDetails.registerViewForInteraction(
            cta, listOf(
                icon,
                primary,
                body,
                mediaView,
                cta
            )
        )


        // Old content is removed first, so repeated render calls leave one ad view inside.
        view.removeAllViews()
        view.addView(nativeView)
    }

    override fun getAdType(): AdNetwork {
        return AdNetwork.STARTIO
    }

    override fun destroy() {
        // Only drops the reference, so any render after this hides the view.
        nativeAd = null
    }

}
