package ads.callbacks

import android.app.Application
import app.config.ConfigManager
import mini.moon.ads.AppOpenManager

class AdsHolder(application: Application) {
    
    /**
     * Both values are created on first access, not when the holder is constructed.
     */
    // The shared ConfigManager, made from the application on first use (as ValueSupplier kind 3 does).
    @JvmField val appLazy: Lazy<ConfigManager> = lazy { ConfigManager.getInstance(application) }
    
    @JvmField val adsLazy: Lazy<AppOpenManager> = lazy(AdInstanceProvider())

    val configLazy: Lazy<ConfigManager> get() = appLazy

    val openAdLazy: Lazy<AppOpenManager> get() = adsLazy

    val appOpenManager: AppOpenManager get() = adsLazy.value
    
    companion object {
        // Stays null until a caller assigns it.
        @JvmField var instance: AdsHolder? = null
    }
}
