package app.ads

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Two merged roles: [withPrefix] builds a message from a prefix and a builder's text; an instance
 * (kind 8) is AppLovin's init listener, which needs to do nothing once the SDK is up.
 */
class Messages(@JvmField val kind: Int) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {}

    companion object {
        @JvmStatic
        fun withPrefix(builder: StringBuilder, prefix: String): String = prefix + builder
    }
}
