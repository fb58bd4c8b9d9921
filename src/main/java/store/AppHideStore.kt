package store

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Packages of recommended apps the user asked not to see again ("don't show again" on the
 * recommended-app sheet), kept as a JSON list under "key_application_hide" in the preferences
 * BaseApplication sets at start.
 */
object AppHideStore {

    lateinit var preferences: SharedPreferences

    fun getHiddenApps(): MutableList<String> {
        val json = preferences.getString("key_application_hide", null) ?: return ArrayList()
        return Gson().fromJson<MutableList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
            ?: ArrayList()
    }

    fun hiddenPackages(): Set<String> = getHiddenApps().toSet()
}
