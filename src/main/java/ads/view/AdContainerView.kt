/*
 * A FrameLayout that fills its space with a native ad, or with a banner when only the banner unit
 * is enabled in ConfigManager, and can refresh it. load resets the tracking fields, inflates a
 * native layout and hands its NativeAdView to the native loader, or calls loadBanner instead.
 * Outcomes come back through adListener for native ads and bannerCallback for banners, and both
 * record loadTimeMillis, adType and adNetwork. reloadIfNeeded and destroy read those fields to
 * decide what to tear down and whether to call load again with the stored keys.
 */
package ads.view

import ads.callbacks.AdType
import ads.collapsible.CollapsibleAdListener
import ads.nativead.NativeAdViewListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ads.api.AdShowListener
import app.config.AdPlacement
import app.config.ConfigManager
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import mini.moon.ads.AdManager
import mini.moon.ads.AdNetwork
import mini.moon.ads.NativeAdView
import mini.moon.ads.R

abstract class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attrs, 0, 0) {
    /**
     * Told true on banner failure and on closing an expanded native ad, and !isCollapsible
     * whenever a layout is inflated or a banner starts loading.
     */
    var onStateChanged: ((Boolean) -> Unit)? = null
    var adType: AdType? = null
    var adNetwork: AdNetwork? = null
    var nativeKey: String = ""
    var bannerKey: String = ""
    var collapsible: Boolean = true
    /**
     * -1 while a load is pending, so no refresh is due; 0 after a failure; otherwise the
     * wall-clock time the ad loaded.
     */
    var loadTimeMillis: Long = -1L

    /**
     * Given to the NativeAdView in load; it writes the native outcome back into this view's
     * fields.
     */
    val adListener = AdViewListener(this@AdContainerView, context)

    // Handed to the banner loader to report state changes
    val bannerCallback: AdShowListener = object : AdShowListener {
        // Unlike the native failure path, the views are left in place; 0 makes the next
        // reloadIfNeeded treat the ad as due at once.
        override fun onAdFailed() {
            loadTimeMillis = 0
            onStateChanged?.invoke(true)
        }

        override fun onAdLoaded(adNetwork: AdNetwork?) {
            loadTimeMillis = System.currentTimeMillis()
            adType = AdType.BANNER
            this@AdContainerView.adNetwork = adNetwork
        }
    }

    /**
     * Both layouts must contain R.id.nativeAdView, because load looks it up with a non-null
     * assertion.
     */
    open val defaultNativeAdLayoutRes: Int
        get() = R.layout.mini_bottom_small_native_ad_view

    open val collapsibleNativeAdLayoutRes: Int
        get() = R.layout.mini_bottom_collapsible_native_ad_view

    open fun onViewInflated(view: View) {}

    /**
     * Chooses by the last recorded adType, so nothing is destroyed while a load is still pending
     * (adType null).
     */
    fun destroy() {
        when (adType) {
            AdType.BANNER -> destroyAd()
            AdType.NATIVE -> findViewById<NativeAdView?>(R.id.nativeAdView)?.destroyAd()
            else -> Unit
        }
    }

    /**
     * In seconds; falls back to 5 when there is no config or no setting.
     */
    private val minimumAdDuration: Int
        get() {
            if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
            val configManager = ConfigManager.instance!!
            return configManager.getConfig()?.settings?.minimumAdDuration ?: 5
        }

    /**
     * Assumes the banner is the first child; returns null when the network is unknown or the child
     * is of another type.
     */
    fun destroyAd(): Unit? {
        return when (adNetwork) {
            AdNetwork.ADMOB -> (getChildAt(0) as? AdView)?.destroy()
            AdNetwork.APP_LOVIN -> (getChildAt(0) as? MaxAdView)?.destroy()
            else -> null
        }
    }

    open val isCollapsible: Boolean
        get() {
            if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
            val configManager = ConfigManager.instance!!
            return configManager.getConfig()?.settings?.collapsibleEnabled ?: false
        }

    val isAutoRefresh: Boolean
        get() {
            if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
            val configManager = ConfigManager.instance!!
            return configManager.getConfig()?.settings?.autoRefreshEnabled ?: false
        }

    /**
     * Refreshes only when a unit is still enabled, auto refresh is on, no load is pending and the
     * ad has been shown for at least minimumAdDuration seconds.
     */
    fun reloadIfNeeded() {
        if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
        val configManager = ConfigManager.instance!!
        // Lazy, so the view is looked up at most once, and only if a branch needs it.
        val nativeAdView = lazy { findViewById<NativeAdView?>(R.id.nativeAdView) }
        val config = configManager.getConfig()
        // With closeNativeOnLoad set, an expanded native ad is closed and the space emptied
        // instead of being refreshed.
        if ((
                config?.settings?.closeNativeOnLoad ?: false
            ) && nativeAdView.value?.isExpanded == true
        ) {
            nativeAdView.value?.destroyAd()
            removeAllViews()
            onStateChanged?.invoke(true)
            return
        }
        if (configManager.isUnitEnabled(nativeKey) || configManager.isUnitEnabled(bannerKey)) {
            if (isAutoRefresh && loadTimeMillis >= 0) {
                // Integer division: with a minimum of 5, an ad loaded 4,900 ms ago gives 4 and
                // waits, while 5,000 ms gives 5 and refreshes.
                if ((System.currentTimeMillis() - loadTimeMillis) / 1000 >= minimumAdDuration) {
                    if (AdManager.instance == null) AdManager.instance = AdManager(context)
                    val adManager = AdManager.instance!!
                    val adView = lazy { getChildAt(0) as? AdView }
                    // Skips the refresh only when an AdMob banner is the first child and
                    // shouldShowAd(ADMOB, nativeKey) is false.
                    if (nativeAdView.value != null ||
                        adView.value == null ||
                        adManager.shouldShowAd(
                            AdNetwork.ADMOB,
                            nativeKey
                        )
                    ) {
                        // A native ad is refreshed only if shouldShowAd allows its own network.
                        if (nativeAdView.value == null ||
                            adManager.shouldShowAd(
                                nativeAdView.value?.adNetwork,
                                nativeKey
                            )
                        ) {
                            val loadedNativeAd = nativeAdView.value
                            if (loadedNativeAd != null) {
                                loadedNativeAd.destroyAd()
                            } else {
                                // Falls back to destroyAd when the child is not an AdMob view;
                                // minimumHeight is cleared so the emptied container does not keep
                                // the banner's height.
                                adView.value?.destroy() ?: destroyAd()
                                minimumHeight = 0
                            }
                            load(
                                nativeKey,
                                bannerKey,
                                collapsible
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A native unit wins over the banner when both are enabled.
     */
    fun load(
        nativeKey: String,
        bannerKey: String,
        collapsible: Boolean
    ) {
        loadTimeMillis = -1
        adType = null
        adNetwork = null
        this.nativeKey = nativeKey
        this.bannerKey = bannerKey
        // Auto refresh forces the collapsible flag on.
        this.collapsible = collapsible || isAutoRefresh

        val context: Context = context ?: run {
            visibility = GONE
            return
        }
        if (ConfigManager.instance == null) ConfigManager.instance = ConfigManager(context)
        val configManager = ConfigManager.instance!!
        if (configManager.isUnitEnabled(nativeKey)) {
            visibility = VISIBLE
            // The flag passed to the loader is this captured value; the layout choice below
            // instead follows the config's isCollapsible.
            val collapsibleAtLoad = this.collapsible
            removeAllViews()
            val view =
                LayoutInflater.from(context).inflate(
                    if (isCollapsible) {
                        collapsibleNativeAdLayoutRes
                    } else {
                        defaultNativeAdLayoutRes
                    },
                    this
                )
            onViewInflated(view)
            onStateChanged?.invoke(!isCollapsible)
            val nativeAdView: NativeAdView = findViewById(R.id.nativeAdView)!!

            // The collapsible listener is attached only when someone observes state changes.
            if (onStateChanged != null) {
                nativeAdView.setCollapsibleAdListener(CollapsibleAdListener(this))
            }
            nativeAdView.setAdListener(adListener)
            nativeAdView.setCollapsibleAdInterceptor(NativeAdRemover(this))
            nativeAdView.setNativeAdViewListener(NativeAdViewListener(this))
            if (AdManager.instance == null) AdManager.instance = AdManager(context)
            val adManager = AdManager.instance!!
            adManager.nativeAdLoader.value.showWithRetry(context, nativeKey, collapsibleAtLoad, nativeAdView, 0)
        } else if (configManager.isUnitEnabled(bannerKey)) {
            visibility = VISIBLE
            loadBanner(context, bannerKey)
        } else {
            visibility = GONE
        }
    }


    /**
     * These entry points all forward unchanged to load.
     */
    fun loadAd(nativeKey: String, bannerKey: String, collapsible: Boolean) = load(nativeKey, bannerKey, collapsible)

    fun loadWithFullScreenSupport(nativeKey: String, bannerKey: String, collapsible: Boolean) =
        load(nativeKey, bannerKey, collapsible)

    fun loadAdaptiveBannerAd(nativeKey: String, bannerKey: String, collapsible: Boolean) =
        load(nativeKey, bannerKey, collapsible)

    fun bind(nativeKey: String, bannerKey: String, collapsible: Boolean) = load(nativeKey, bannerKey, collapsible)

    /** Back on screen: refreshes the ad when it is due. */
    fun resume() = reloadIfNeeded()

    /**
     * Empties the container, then asks the banner loader for a bottom-placed banner; the two
     * branches differ only in the collapsible flag read from config.
     */
    fun loadBanner(
        context: Context,
        key: String
    ) {
        removeAllViews()
        onStateChanged?.invoke(!isCollapsible)
        if (isCollapsible) {
            if (AdManager.instance == null) AdManager.instance = AdManager(context)
            val adManager = AdManager.instance!!
            adManager.bannerAdLoader.value.loadAdForKey(
                context,
                this@AdContainerView,
                key,
                true,
                AdPlacement.BOTTOM,
                bannerCallback
            )
        } else {
            if (AdManager.instance == null) AdManager.instance = AdManager(context)
            val adManager = AdManager.instance!!
            adManager.bannerAdLoader.value.loadAdForKey(
                context,
                this@AdContainerView,
                key,
                false,
                AdPlacement.BOTTOM,
                bannerCallback
            )
        }
    }
}
