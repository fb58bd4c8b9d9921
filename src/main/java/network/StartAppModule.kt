package network

import org.koin.dsl.module

/** StartApp's ads need no injected type; the module is listed so the app's module set is whole. */
object StartAppModule {
    val startAppModule = module { }
}
