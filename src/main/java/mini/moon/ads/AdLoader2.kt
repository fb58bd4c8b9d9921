/*
 * Fills an AdContainerView with an ad for a placement key. loadAdForKey checks the global switch
 * and the key's config list, shows a loading view, then hands a copy of the list to loadAd. loadAd
 * picks the first enabled entry whose network is allowed and skips the others by removing them and
 * recursing. It passes an AdFallbackCallback, so a provider that fails can call back into loadAd
 * with the shortened list.
 */
package mini.moon.ads

import ads.api.AdProvider
import ads.api.AdShowListener
import admob.AdmobProvider
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import applovin.AppLovinProvider
import com.google.android.gms.ads.AdSize
import app.config.AdPlacement
import app.config.AdUnitConfig
import app.config.ConfigManager
import startio.StartIoProvider
import ads.view.AdContainerView

class AdLoader2(private val context: Context) {

    fun loadAdForKey(
        context: Context,
        container: AdContainerView,
        configKey: String,
        reloadAllowed: Boolean,
        placement: AdPlacement,
        listener: AdShowListener?
    ) {
        val config = ConfigManager.getInstance(context).loadConfig()
        val enabled = ConfigManager.getInstance(context).getEnabledSync()

        // Any failed precondition hides the container and reports onNoAd; each check below repeats
        // this pattern.
        if (!enabled || config == null || configKey.isEmpty()) {
            container.visibility = View.GONE
            listener?.onNoAd()
            return
        }

        val priorityConfigs = config.placements?.get(configKey)
        if (priorityConfigs.isNullOrEmpty()) {
            container.visibility = View.GONE
            listener?.onNoAd()
            return
        }

        // Copying the list keeps later remove calls from changing the list held in the loaded
        // configuration.
        val adConfigList = ArrayList<AdUnitConfig>(priorityConfigs)
        if (adConfigList.isEmpty()) {
            container.visibility = View.GONE
            listener?.onNoAd()
            return
        }

        // This only checks that some entry is enabled; loadAd makes the actual choice again.
        val enabledConfig = adConfigList.firstOrNull { it.enabled }
        if (enabledConfig == null) {
            container.visibility = View.GONE
            listener?.onNoAd()
            return
        }

        container.visibility = View.VISIBLE
        container.removeAllViews()

        // Inflating with the container as root attaches the placeholder to it;
        // AdFallbackCallback.showAd later clears it with removeAllViews.
        LayoutInflater.from(context)
            .inflate(R.layout.mini_ad_loading_view, container)
        loadAd(
            context, configKey, adConfigList,
            container, reloadAllowed, placement, listener
        )
    }

    fun loadAd(
        context: Context,
        configKey: String,
        configs: ArrayList<AdUnitConfig>,
        container: AdContainerView,
        reloadAllowed: Boolean,
        placement: AdPlacement,
        listener: AdShowListener?
    ) {
        val config = configs.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.enabled }

        if (config == null) {
            container.visibility = View.GONE
            listener?.onNoAd()
            return
        }

        val network = AdNetwork.fromKey(config.network)

        // The disabled networks are read through the constructor's context, while the chosen
        // provider is given the context parameter.
        val disabledNetworks =
            ConfigManager.getInstance(this.context).loadConfig()
                ?.settings?.disabledNetworks

        val adResult: AdProvider? = if (network == AdNetwork.ADMOB && (disabledNetworks == null
                    || !disabledNetworks.contains(AdNetwork.ADMOB))
        ) {
            // Throws NullPointerException if AdStateHolder.config is unset when an AdMob entry is
            // chosen.
            AdStateHolder.config!!
            val adWidth = AdSize.FULL_WIDTH
            AdmobProvider(config.unitId)
        } else if (network == AdNetwork.STARTIO &&
            (disabledNetworks == null
                    || !disabledNetworks.contains(AdNetwork.STARTIO))
        ) {
            StartIoProvider()
        } else if (network == AdNetwork.APP_LOVIN && (disabledNetworks == null
                    || !disabledNetworks.contains(AdNetwork.APP_LOVIN))
        ) {
            AppLovinProvider(config.unitId)
        } else null

        // For example, with [STARTIO (disabled), ADMOB] the first pass removes the Start.io entry
        // and the second pass builds an AdmobProvider.
        if (adResult == null) {
            configs.remove(config)
            loadAd(
                context, configKey, configs, container,
                reloadAllowed, placement, listener
            )
        } else {
            // reloadAdded and placement are not the same path: reloadAllowed and placement go both
            // to the provider and into the callback, so a retry keeps the same options.
            adResult.load(
                context,
                container,
                AdFallbackCallback(
                    container,
                    listener,
                    config,
                    configs,
                    this@AdLoader2,
                    context,
                    configKey,
                    reloadAllowed,
                    placement
                ),
                reloadAllowed, placement
            )
        }
    }
}
