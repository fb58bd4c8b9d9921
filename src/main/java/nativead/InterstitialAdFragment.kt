package nativead

import ads.callbacks.AdCountdownTimer
import ads.callbacks.DispatchRunnable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import mini.moon.ads.AdManager
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

/**
 * The full-screen native page ("native_full_screen") shown after an interstitial inside
 * MiniInterstitialAdDialogFragment. It binds the native ad, counts down, then shows the close
 * button and lets back close the dialog; the close button closes it too.
 */
class InterstitialAdFragment : Fragment(R.layout.mini_full_screen_native_ad_fragment) {

    /** True when the user left with the close button rather than back. */
    var closedByButton = false

    private var shown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivClose)!!.apply {
            visibility = View.GONE
            setOnClickListener {
                closedByButton = true
                (parentFragment as? DialogFragment)?.dismiss()
            }
        }
        if (shown) bindAd(view)
    }

    /** Binds the native ad once the page is on screen (or as soon as it gets there). */
    fun showAd() {
        shown = true
        view?.let { bindAd(it) }
    }

    private fun bindAd(view: View) {
        val adView = view.findViewById<NativeAdView>(R.id.nativeAdView)!!
        if (adView.countdownTimer != null) return
        val context = requireContext()
        val manager = AdManager.instance ?: AdManager.getInstance(context)
        manager.nativeAdLoader.value.showWithRetry(context, "native_full_screen", true, adView, 0)
        adView.countdownTimer = AdCountdownTimer(
            adView, COUNTDOWN_MS,
            view.findViewById<TextView>(R.id.tvCountDown),
            view.findViewById(R.id.ivClose)!!,
            DispatchRunnable(this, 1)
        ).also { it.start() }
    }

    override fun onDestroyView() {
        view?.findViewById<NativeAdView>(R.id.nativeAdView)?.countdownTimer?.cancel()
        super.onDestroyView()
    }

    private companion object {
        const val COUNTDOWN_MS = 5_000L
    }
}
