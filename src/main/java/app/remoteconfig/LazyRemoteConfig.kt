/*
 * Serves remote config reads by delegating every getter to a MiniFirebaseRemoteConfig that is
 * created only on the first read.
 */
package app.remoteconfig

class LazyRemoteConfig : RemoteConfigSource {

    private val configLazy = lazy { MiniFirebaseRemoteConfig() }

    override fun getBoolean(key: String): Boolean? {
        return configLazy.value.getBoolean(key)
    }

    override fun getLong(config: String): Long? {
        return configLazy.value.getLong(config)
    }

    override fun getString(config: String): String {
        return configLazy.value.getString(config)
    }
}
