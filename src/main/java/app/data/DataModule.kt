package app.data

import androidx.room.Room
import app.content.ContentDao
import app.content.MainPreferences
import app.repo.ContentRepository
import app.repo.MainRepoImpl
import app.repo.RemoteConfigRepo
import app.repo.RemoteConfigRepoImpl
import mini.tools.mcpemods.data.local.MainDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remote.ContentDownloadService
import remote.ContentDownloadServiceImpl

/**
 * The content data layer: the Room database (file "mcpemods.db"; Room finds MainDatabase_Impl by
 * name) and its DAO, the "main" preferences, the content remote config, the download service and
 * the content repository. The ApiServiceProvider comes from the network modules.
 */
val dataModule = module {
    single { Room.databaseBuilder(androidContext(), MainDatabase::class.java, "mcpemods.db").build() }
    single<ContentDao> { get<MainDatabase>().contentDao() }
    single { MainPreferences(androidContext()) }
    single<RemoteConfigRepo> { RemoteConfigRepoImpl(androidContext(), get()) }
    single<ContentDownloadService> { ContentDownloadServiceImpl(androidContext(), get()) }
    single<ContentRepository> { MainRepoImpl(androidContext(), get(), get(), get(), get(), get()) }
}
