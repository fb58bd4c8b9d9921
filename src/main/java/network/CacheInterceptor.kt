/*
 * Checks per request whether the device is online. When it is not, it rewrites the request's cache
 * control so OkHttp answers from its cache alone.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import app.base.BaseApplication
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** While offline, answers from the HTTP cache (up to a week old) instead of failing. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = BaseApplication.instance?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing application instance or connectivity service counts as offline.
        val online = cm?.activeNetworkInfo?.isConnectedOrConnecting == true
        val request = if (online) {
            chain.request()
        } else {
            // onlyIfCached keeps the request off the network; with no usable cached copy, OkHttp
            // returns a 504 instead.
            chain.request().newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(7, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }
}
