package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep server replies for a while (the servers send no cache headers): a
 * network interceptor, so it rewrites the reply before the cache sees it.
 */
class ResponseCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
