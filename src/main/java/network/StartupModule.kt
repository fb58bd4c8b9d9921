package network

import android.content.Context
import app.base.BaseApplication
import app.remoteconfig.RemoteConfigSource
import app.usage.LimitedUsageManager
import locale.LocaleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import preferences.CommonPreferences

/**
 * What the start needs first: the saved language (and a context in it), resources, the remote
 * config, the billing repository BaseApplication built, and the usage limiter App.setup configured.
 */
object StartupModule {

    val startupModule = module {
        single { LocaleManager(CommonPreferences(androidContext())) }
        single<Context>(named("localized")) { get<LocaleManager>().wrapContext(androidContext()) }
        single { androidContext().resources }
        single<RemoteConfigSource> { RemoteConfigSource.getInstance() }
        single { (androidContext() as BaseApplication).components.helper }
        single { LimitedUsageManager.getInstance(androidContext()) }
    }
}
