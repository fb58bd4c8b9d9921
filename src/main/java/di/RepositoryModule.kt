package di

import org.koin.dsl.module

/** The screens' helpers: mappers and settings (di.uiModule). */
object RepositoryModule {
    val module = module {
        includes(uiModule)
    }
}
