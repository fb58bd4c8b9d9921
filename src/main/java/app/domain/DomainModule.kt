package app.domain

import app.map.InstalledAppMapper
import app.map.MapTileMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The mappers between the data and the screens' models. */
val domainModule = module {
    factory { MapTileMapper(get(), get()) }
    factory { InstalledAppMapper(androidContext(), get()) }
}
