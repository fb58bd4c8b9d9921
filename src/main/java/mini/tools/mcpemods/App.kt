/*
 * Application entry that gives the base application two name arrays, the ad placement keys to keep
 * and the Koin modules to load. In setup it assigns the shared ad configuration, registers a
 * download usage limit and prepares the ad manager. initialize is left empty, so all start-up work
 * sits in setup, where the ad configuration is assigned before AdManager.prepare runs.
 */
package mini.tools.mcpemods

import app.base.BaseApplication
import app.config.Configuration2
import consent.ConsentStringParser
import di.RepositoryModule
import di.ViewModelModule
import mini.moon.ads.AdManager
import mini.moon.ads.AdStateHolder
import network.ServiceFactory
import network.StartAppModule
import network.StartupModule
import org.koin.core.module.Module
import app.usage.LimitedUsageManager
import app.usage.UsageLimit

class App : BaseApplication() {

    /**
     * Both arrays hold only "content", the same name MainDatabase_Impl uses for its single table.
     */
    private val excludedNameArray = arrayOf("content")
    private val extraNameArray = arrayOf("content")

    override fun getExtraNames(): Array<String> {
        return extraNameArray
    }

    override fun getExcludedNames(): Array<String> {
        return excludedNameArray
    }

    /**
     * Keys are grouped by prefix (open_app, full_, native_, banner_, reward_) with a screen
     * suffix. SplashActivity requests "native_bottom_home" from this list, so a renamed key must
     * be changed in both places.
     */
    override fun getKeepList(): List<String> {
        return listOf(
            "open_app",
            "full_splash",
            "full_back",
            "full_home",
            "full_packs",
            "full_list",
            "full_detail",
            "full_launcher",
            "full_guide",
            "full_preview",
            "full_back_custom",
            "native_core",
            "native_full_screen",
            "native_bottom_home",
            "native_bottom_packs",
            "native_bottom_list",
            "native_bottom_detail",
            "native_bottom_launcher",
            "native_bottom_guide",
            "native_bottom_preview",
            "banner_core",
            "banner_home",
            "banner_packs",
            "banner_list",
            "banner_detail",
            "banner_launcher",
            "banner_guide",
            "banner_preview",
            "reward_advanced_feature",
            "reward_coin",
            "reward_install"
        )
    }

    override fun getEntries(): Collection<Module> {
        return listOf(
            ServiceFactory.retrofitModule,
            ServiceFactory.networkModule,
            StartupModule.startupModule,
            StartAppModule.startAppModule,
            RepositoryModule.module,
            ViewModelModule.module
        )
    }

    override fun initialize() {}

    override fun setup() {
        AdStateHolder.config = Configuration2(
            ConsentStringParser.parse("00000000-0000-0000-0000-000000000000")
        )
        // Registers the "download" entry in the usage map with UsageLimit(0), replacing any entry
        // already stored under that key.
        LimitedUsageManager.getInstance(this).usages["download"] = UsageLimit(0)
        // The app-wide ad singletons (AdsHolder, AppOpenManager, AdManager) that the splash and the
        // main screen read exist from the start; the main screen restarts the splash without them.
        AdManager.prepare(this)
    }
}
