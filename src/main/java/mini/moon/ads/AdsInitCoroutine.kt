/*
 * Starts three ad SDKs concurrently in the given coroutine scope and suspends until all finish.
 * AdMob is always initialized. AppLovin and the StartApp SDK are skipped when the stored config
 * lists them under settings.networks, and AppLovin also needs a non-blank max ad id. Each async
 * block yields Unit, so the result holds one Unit per network.
 */
package mini.moon.ads

import ads.admob.AdMobInitializer
import android.app.Activity
import android.app.Application
import app.ads.Messages
import app.config.Configuration2
import app.config.ConfigManager
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.initializeAds(
    configuration: Configuration2,
    activity: Activity,
    application: Application
): List<Unit> {
    val disabledNetworks = ConfigManager.getInstance(application).loadConfig()?.settings?.networks
    return listOf(
        async {
            AdMobInitializer.initialize(
                activity,
                application,
                configuration
            )
            Unit
        },
        async {
            // The comparison with true also passes when the config, its settings or the list is
            // null, so a missing config leaves AppLovin enabled.
            if (disabledNetworks?.contains(AdNetwork.APP_LOVIN) != true){
                if (configuration.maxAdId.isNotBlank()){
                    // Failures while building or starting the AppLovin configuration are printed
                    // and dropped, so they do not fail awaitAll.
                    try {
                        val sdkConfig = AppLovinSdkInitializationConfiguration.builder(configuration.maxAdId, application)
                            .setMediationProvider(AdNetwork.APP_LOVIN.key)
                            .setTestDeviceAdvertisingIds(configuration.testDeviceIds)
                            .build()
                        AppLovinSdk.getInstance(application).initialize(sdkConfig, Messages(8))
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        },
        async {
            if (disabledNetworks?.contains(AdNetwork.STARTIO) != true){
                // Consent is recorded as granted, stamped with the current time, before init runs.
                StartAppSDK.setUserConsent(
                    application,
                    "pas",
                    System.currentTimeMillis(),
                    true
                )
                StartAppSDK.setTestAdsEnabled(false)
                StartAppSDK.init(application, configuration.startAppId, false)
                StartAppAd.disableSplash()
                StartAppAd.disableAutoInterstitial()
            }
        }
    ).awaitAll()
}
