package network

import app.repo.RemoteConfigRepo
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the User-Agent the remote config names with every request that reaches the network. */
class UserAgentInterceptor(private val remoteConfigRepo: RemoteConfigRepo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = remoteConfigRepo.userAgent
        val request = if (userAgent.isNotEmpty()) {
            chain.request().newBuilder().header("User-Agent", userAgent).build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
