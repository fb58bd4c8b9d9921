package mini.moon.ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Preloads the native ad of [configKey] into the cache the ad slots read from. The SDKs load on
 * the main thread.
 */
suspend fun initAdsTask(manager: AdManager, context: Context, configKey: String) {
    withContext(Dispatchers.Main) {
        manager.nativeAdLoader.value.preload(context, configKey)
    }
}
