package app.sqlite

import app.remoteconfig.RemoteConfigSource

/** Requests for remote config values; LOAD_FORCE_UPDATE_INFO gives the source of the update keys. */
object ConfigRequest {
    val LOAD_FORCE_UPDATE_INFO: () -> RemoteConfigSource = { RemoteConfigSource.getInstance() }
}
