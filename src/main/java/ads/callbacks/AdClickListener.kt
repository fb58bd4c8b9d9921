/*
 * Routes a click to one action chosen by the integer kind, casting the untyped target to the type
 * that action needs. Kind 0 collapses an expanded native ad into its small layout, kind 2 closes
 * the crash screen and ends the process, and any kind other than 0, 1 or 2 shows or loads a
 * rewarded ad for a fragment. A target of the wrong type for its kind throws a ClassCastException
 * at click time. Kind 0 and the rewarded branch also log an analytics event.
 */
package ads.callbacks

import ads.api.FragmentAdController as RewardedAd
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ConfigManager as AdsConfig
import cat.ereza.customactivityoncrash.config.CaocConfig as CrashConfig
import app.rewards.RewardCallback
import app.rewards.RewardFragment
import analytics.AnalyticsBuilder as AnalyticsFactory
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import mini.moon.ads.AdManager
import mini.moon.ads.NativeAdView
import mini.moon.ads.R
import mini.moon.ads.RewardAdLoader
import mini.moon.ads.RewardLoadCallback

class AdClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Builds a kind 2 listener for the crash screen; the config argument is not kept.
     */
    constructor(activity: DefaultErrorActivity, content: CrashConfig) : this(activity, 2)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adView = target as NativeAdView
                // A collapse callback may take over and returns true when it handled the collapse;
                // a missing callback counts as false, so the default layout change below runs.
                val handled = adView.collapseCallback?.onCollapse() ?: false
                
                if (!handled) {
                    adView.findViewById<View>(R.id.ivCollapse)!!.visibility = View.GONE
                    val context = adView.resources
                    // This small-ad height is applied to both the media container and the shared
                    // view below.
                    val newHeight = context.getDimensionPixelSize(R.dimen.small_native_ad_height)
                    
                    val mediaViewContainer = adView.findViewById<View>(R.id.mediaViewContainer)!!
                    val lp = mediaViewContainer.layoutParams as LinearLayout.LayoutParams
                    lp.width = adView.resources.getDimensionPixelSize(R.dimen.small_native_ad_width)
                    lp.height = newHeight
                    mediaViewContainer.layoutParams = lp
                    
                    val bodyTextView = adView.findViewById<TextView>(R.id.body)!!
                    val lp2 = bodyTextView.layoutParams
                    // A width and height of zero leave the body text no space, which hides it
                    // without changing its visibility.
                    lp2.width = 0
                    lp2.height = 0
                    bodyTextView.layoutParams = lp2
                    
                    adView.findViewById<TextView>(R.id.primary)!!.maxLines = 3
                    
                    val sharedView = adView.findViewById<View>(R.id.rlCollapsibleNativeAdSharedView)!!
                    val lp3 = sharedView.layoutParams
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the shared view spans the full
                    // width at the small height.
                    lp3.width = -1
                    lp3.height = newHeight
                    sharedView.layoutParams = lp3
                    
                    val linearLayout = adView.findViewById<LinearLayout>(R.id.llAdContent)!!
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    
                    // Collapse listeners are told only on the default path; when the callback
                    // handled the collapse, only the event is logged.
                    adView.collapseListener?.onCollapsed()
                    
                    adView.context?.let {
                        val firebaseAnalytics = AnalyticsFactory.create(it)
                        firebaseAnalytics.tracker().logEvent(Bundle(), "cna_collapse")
                    }
                } else {
                    adView.context?.let {
                        val firebaseAnalytics = AnalyticsFactory.create(it)
                        firebaseAnalytics.tracker().logEvent(Bundle(), "cna_collapse")
                    }
                }
            }
            1 -> {
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
            }
            2 -> {
                val activity = target as DefaultErrorActivity
                
                // The activity is finished before the process is killed; the exit call then uses
                // status 10.
                activity.finish()
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
            else -> {
                val fragment = target as RewardFragment
                val context = fragment.requireContext()
                // AdManager here, and AdsConfig below, are created on first use if no shared
                // instance exists yet.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(context)
                }
                val adsInstance = AdManager.instance!!
                
                val activity = fragment.requireActivity()
                val placementKey = fragment.placement().adUnitKey
                val rewardCallback = RewardCallback(fragment)
                val handler = adsInstance.rewardedLazy.value as RewardAdLoader
                
                if (AdsConfig.instance == null) {
                    AdsConfig.instance = AdsConfig(activity)
                }
                val adsConfig = AdsConfig.instance!!
                
                var progressDialog: ProgressDialog? = null
                
                // A disabled unit reports an error. A key found in loadedAds shows its ad, or
                // reports an error if the stored value is null. A key not yet loaded starts a
                // load.
                if (adsConfig.isUnitEnabled(placementKey)) {
                    if (handler.loadedAds.containsKey(placementKey)) {
                        val ad = handler.loadedAds[placementKey] as RewardedAd?
                        if (ad != null) {
                            val loadCallback = RewardLoadCallback(rewardCallback, handler, placementKey, activity)
                            ad.show(activity, loadCallback, loadCallback)
                        } else {
                            rewardCallback.onError("load ads error, Reward was not init")
                        }
                    } else {
                        // The dialog is made only while the activity is not finishing, so a null
                        // progressDialog can be passed to the runnable below.
                        if (!activity.isFinishing) {
                            progressDialog = ProgressDialog(activity)
                            progressDialog.setMessage("Loading, maybe ad will be showed")
                            progressDialog.setCancelable(false)
                            progressDialog.show()
                        }
                        handler.load(activity, placementKey, RewardLoadRunnable(progressDialog, activity, handler, placementKey, rewardCallback, 0))
                    }
                } else {
                    rewardCallback.onError("show ads error, Ad is disable")
                }
                
                // This event is logged on every path, including disabled units and errors, and
                // each feature parameter is copied into the bundle as a string.
                val fragmentContext = fragment.context
                val params = fragment.placement().featureParams
                fragmentContext?.let {
                    val firebaseAnalytics = AnalyticsFactory.create(it)
                    val bundle = Bundle()
                    for ((key, value) in params) {
                        bundle.putString(key, value)
                    }
                    firebaseAnalytics.tracker().logEvent(bundle, "rewarded_ads_main_watch")
                }
            }
        }
    }
}
