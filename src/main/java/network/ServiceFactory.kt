/*
 * Koin modules: networkModule only pulls in apiModule, and retrofitModule builds one API per
 * server kind under a name, then hands all three to the provider.
 */
package network

import di.apiModule
import org.koin.core.qualifier.named
import org.koin.dsl.module
import remote.ApiServiceProvider
import remote.ApiServiceProviderImpl
import remote.ServerKind
import remote.createModsApi

/** The HTTP client (di.apiModule) and the content servers' Retrofit clients. */
object ServiceFactory {

    val networkModule = module {
        includes(apiModule)
    }

    val retrofitModule = module {
        single(named("main")) { createModsApi(ServerKind.API_MAIN, get()) }
        single(named("reserve")) { createModsApi(ServerKind.API_RESERVE, get()) }
        single(named("data")) { createModsApi(ServerKind.DATA_RESERVE, get()) }
        // The named lookups must match the names above; each single is built once, on first
        // request.
        single<ApiServiceProvider> {
            ApiServiceProviderImpl(get(named("main")), get(named("reserve")), get(named("data")), get())
        }
    }
}
