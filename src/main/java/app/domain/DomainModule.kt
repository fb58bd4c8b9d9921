package app.domain

import app.map.InstalledAppMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The mappers between the data and the screens' models. */
val domainModule = module {
    // PENDING: factory { MapTileMapper(get(), get()) } (waits on ActionTask's other kinds)
    factory { InstalledAppMapper(androidContext(), get()) }
}
