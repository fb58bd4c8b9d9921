package storage

import android.content.SharedPreferences

/** A list of strings kept in preferences under key, joined with separator. */
class StoredStringList(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String,
) {
    @JvmField
    val items: MutableList<String> = ArrayList(
        preferences.getString(key, "").orEmpty().split(separator).filter { it.isNotEmpty() }
    )
}
