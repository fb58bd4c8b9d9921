/*
 * Picks which of two API clients and which of two content hosts the app uses by probing each
 * reserve server's status endpoint. initServices runs both probes as concurrent children; each
 * writes one flag and logs an analytics event, and one Unit is emitted only after both finish.
 * activeApi and baseUrl read the flags on every access, so a caller that reads them before then
 * gets the defaults.
 */
package remote

import analytics.AnalyticsBuilder
import android.os.Bundle
import app.base.BaseApplication
import app.repo.RemoteConfigRepo
import flows.FlowAdapter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ApiServiceProviderImpl(
    private val apiMain: ModsApi,
    private val apiReserve: ModsApi,
    private val dataReserve: ModsApi,
    private val remoteConfigRepo: RemoteConfigRepo,
) : ApiServiceProvider {

    private var useAltDomain = false
    /**
     * Starts true, so activeApi returns the reserve client until its probe fails and sets this to
     * false.
     */
    private var useReserve = true

    override val activeApi get() = if (useReserve) apiReserve else apiMain

    override val baseUrl get() =
        if (useAltDomain) serverUrl(ServerKind.DATA_RESERVE, "https://www.mods-mirror.example/")
        else serverUrl(ServerKind.DATA_MAIN, "https://srv1.mods-mirror.example/")

    override fun initServices(): Flow<Unit> = FlowAdapter.adapt(flow {
        // coroutineScope waits for both children; if one throws, the other is cancelled and
        // nothing is emitted.
        coroutineScope {
            launch {
                // Any exception or a null status body counts as unavailable.
                val okReserve = runCatching { apiReserve.fetchStatus(remoteConfigRepo.apiVersion) != null }.getOrDefault(false)
                useReserve = okReserve
                val app = BaseApplication.instance!!
                val params = hashMapOf("is_enabled_reserve" to useReserve.toString())
                val analytics = AnalyticsBuilder(app).build()
                val bundle = Bundle()
                for ((key, value) in params.entries) bundle.putString(key, value)
                analytics.tracker().logEvent(bundle, "on_select_api_server")
            }
            launch {
                val okData = runCatching { dataReserve.fetchStatus(remoteConfigRepo.apiVersion) != null }.getOrDefault(false)
                useAltDomain = okData
                val app = BaseApplication.instance!!
                val params = hashMapOf("is_enabled_reserve" to useAltDomain.toString())
                val analytics = AnalyticsBuilder(app).build()
                val bundle = Bundle()
                for ((key, value) in params.entries) bundle.putString(key, value)
                analytics.tracker().logEvent(bundle, "on_select_data_server")
            }
        }
        emit(Unit)
    })
}
