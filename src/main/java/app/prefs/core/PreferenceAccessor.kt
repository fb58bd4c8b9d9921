package app.prefs.core

import android.content.SharedPreferences

/**
 * Base of the app's preference files: a subclass names its SharedPreferences, the helpers read and
 * write through it.
 */
abstract class PreferenceAccessor {

    abstract fun getPreferences(): SharedPreferences?

    fun prefs(): SharedPreferences = getPreferences()!!

    fun get(): SharedPreferences = prefs()

    fun sharedPreferences(): SharedPreferences = prefs()

    fun preferences(): SharedPreferences = prefs()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs().getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }

    companion object {
        /** The stored string, or "" when the key is absent. */
        @JvmStatic
        fun getString(accessor: PreferenceAccessor, key: String): String =
            accessor.prefs().getString(key, null) ?: ""
    }
}
