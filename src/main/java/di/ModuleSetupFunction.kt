/*
 * Declares Koin modules: an OkHttp client with timeouts, a user-agent interceptor and a disk
 * cache, plus factories for map mappers and view-model definitions. Definitions are resolved
 * lazily, at the first get.
 */
package di

import app.base.BaseApplication
import app.coin.main.CoinMainViewModel
import app.home.listeners.SubscriptionViewModel
import app.map.InstalledAppMapper
import app.map.MapSettings
import app.map.MapTileMapper
import app.repo.RemoteConfigRepo
import network.CacheInterceptor
import network.ResponseCacheInterceptor
import network.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.File
import java.util.concurrent.TimeUnit

val apiModule = module {
	// The qualifier lets the client definition fetch this interceptor by name. Level BODY logs
	// headers and bodies.
	single<Interceptor>(named("loggingInterceptor")) {
		HttpLoggingInterceptor().apply {
			level = HttpLoggingInterceptor.Level.BODY
		}
	}

	single {
		val loggingInterceptor = get<Interceptor>(named("loggingInterceptor"))
		val remoteConfigRepo = get<RemoteConfigRepo>()

		OkHttpClient.Builder().apply {
			retryOnConnectionFailure(true)
			followRedirects(true)
			followSslRedirects(true)
			connectTimeout(15, TimeUnit.SECONDS)
			readTimeout(15, TimeUnit.SECONDS)
			writeTimeout(15, TimeUnit.SECONDS)

			// In OkHttp, network interceptors see each request that goes over the wire, including
			// redirects. Application interceptors, added by interceptors(), run once per call and
			// also see cache hits.
			networkInterceptors().add(UserAgentInterceptor(remoteConfigRepo))

			// BaseApplication.instance must be set before the client is first resolved, or !!
			// throws.
			val downloadCacheDir = File(BaseApplication.instance!!.cacheDir, "ModsApiCache")
			// The cache limit is 10 × 1024 × 1024 = 10,485,760 bytes.
			cache(Cache(downloadCacheDir, 10L * 1024 * 1024))
			networkInterceptors().add(ResponseCacheInterceptor())
			interceptors().add(CacheInterceptor())
		}.build()
	}
}

val uiModule: Module = module {
	// factory builds a new instance on each request. named("localized") selects the qualified
	// definition for the first argument.
	factory { InstalledAppMapper(get(named("localized")), get()) }
	factory { MapSettings(get(named("localized")), get(), get()) }
	factory { MapTileMapper(get(), get()) }
}

val subscriptionModule = module {
	viewModel { SubscriptionViewModel(get(), get()) }
}

val coinModule = module {
	viewModel { CoinMainViewModel(get(), get(), get()) }
}
