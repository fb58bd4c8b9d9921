package app.remoteconfig

/**
 * Read access to remote config values by key.
 */
interface RemoteConfigSource {

    fun getBoolean(key: String): Boolean?
    fun getLong(key: String): Long?
    fun getString(key: String): String

    companion object {
        private val shared: RemoteConfigSource by lazy { LazyRemoteConfig() }

        /** The remote config every repository reads (one per process). */
        fun getInstance(): RemoteConfigSource = shared
    }
}
