package app.config

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.remoteconfig.MiniFirebaseRemoteConfig
import com.google.gson.Gson

/**
 * Holds the remote ad config and the interstitial pacing state for the whole app.
 *
 * The config is the JSON value of the remote-config key [CONFIG_KEY]; fetchConfig reads it after
 * the remote config is fetched and keeps a copy in the "AppAdsConfig" preferences, so the last
 * fetched config is used until the next fetch. No config means no ads: loadConfig() is null and
 * every loader gives up at once. Premium users get configEnabled = false, which turns ads off.
 */
class ConfigManager(context: Context) {

    val context: Context = context.applicationContext ?: context

    /** False turns every ad off (premium account). */
    @set:JvmName("assignConfigEnabled")
    var configEnabled: Boolean = true

    /** Interstitial pacing: 1 right after a show; requests are skipped while it is 1..screenInterval-1. */
    var retryCount: Int = 0

    /** Time of the last interstitial show (ms). */
    var timestamp: Long = 0L

    var showState: Int
        get() = retryCount
        set(value) { retryCount = value }
    var showCount: Int
        get() = retryCount
        set(value) { retryCount = value }
    var lastShowTime: Long
        get() = timestamp
        set(value) { timestamp = value }

    private var config: AdConfig? = null
    private var loaded = false

    private val prefs get() = context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE)

    fun setConfigEnabled(enabled: Boolean) {
        configEnabled = enabled
    }

    /** The current ad config, or null when none was ever fetched. */
    fun loadConfig(): AdConfig? {
        if (!loaded) {
            config = parse(prefs.getString(PREF_CONFIG, null))
            loaded = true
        }
        return config
    }

    fun getConfig(): AdConfig? = loadConfig()

    fun loadSavedConfig(): AdConfig? = loadConfig()

    /** Ads are on: a config is loaded and the account is not premium. */
    fun isEnabled(): Boolean = configEnabled && loadConfig() != null

    @get:JvmName("isEnabledProperty")
    val isEnabled: Boolean get() = isEnabled()

    fun getEnabledSync(): Boolean = isEnabled()

    /** Ads are on and the key has at least one enabled unit. */
    fun isUnitEnabled(key: String): Boolean =
        isEnabled() && loadConfig()?.placements?.get(key)?.any { it.enabled } == true

    /** Counts one more screen/request towards the interstitial screenInterval. */
    fun bumpRetries() {
        retryCount++
    }

    fun saveConfig() = bumpRetries()

    fun incrementAdsQuota() = bumpRetries()

    fun notifyScreenOpened() = bumpRetries()

    fun fetchAll() = bumpRetries()

    /**
     * Fetches the remote config (at most 5 s; a later answer still updates the config) and takes
     * the ad config from its [CONFIG_KEY] value. An empty value means no ads.
     */
    suspend fun fetchConfig(activity: Activity) {
        val remote = MiniFirebaseRemoteConfig()
        remote.fetchConfig(activity, Runnable { applyJson(remote.getString(CONFIG_KEY)) })
        applyJson(remote.getString(CONFIG_KEY))
    }

    /** Replaces the config with the given JSON (null or blank: no config) and keeps a copy. */
    fun applyJson(json: String?) {
        config = parse(json)
        loaded = true
        prefs.edit().putString(PREF_CONFIG, if (config == null) null else json).apply()
    }

    private fun parse(json: String?): AdConfig? =
        if (json.isNullOrBlank()) null
        else runCatching { Gson().fromJson(json, AdConfig::class.java) }.getOrNull()

    companion object {
        /** Remote-config key holding the ad config JSON. */
        const val CONFIG_KEY = "ads_config"
        private const val PREF_CONFIG = "config"

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: ConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConfigManager =
            instance ?: ConfigManager(context).also { instance = it }
    }
}
