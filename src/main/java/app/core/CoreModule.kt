package app.core

import app.prefs.Preferences
import app.prefs.PreferencesStore
import app.remoteconfig.ShareManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repo.AppStateRepo
import repo.AppStateRepoImpl
import repo.CoreRemoteConfigRepo
import repo.CoreRemoteConfigRepoImpl
import repo.LanguageRepo
import repo.MiniCoinRepo

/**
 * The core repositories: the "mini-core" preferences, core remote config (with billing prices),
 * first-run flags, the coin balance, the language list, the default preference file and the share
 * hook.
 */
val coreModule = module {
    single { PreferencesStore(androidContext()) }
    single<CoreRemoteConfigRepo> { CoreRemoteConfigRepoImpl(androidContext(), get(), get()) }
    single<AppStateRepo> { AppStateRepoImpl(androidContext(), get()) }
    single { MiniCoinRepo(get(), get()) }
    single { LanguageRepo(get()) }
    single { Preferences(androidContext()) }
    single { ShareManager() }
}
