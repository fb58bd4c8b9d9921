/*
 * Gives PreferenceAccessor the app's private SharedPreferences file "mini-core", opened once at
 * construction and returned by every getPreferences call.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.core.PreferenceAccessor

class PreferencesStore(context: Context) : PreferenceAccessor() {
    private val prefs = context.getSharedPreferences("mini-core", Context.MODE_PRIVATE)
    override fun getPreferences(): SharedPreferences? {
        return prefs
    }
}
