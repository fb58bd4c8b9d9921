package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.core.PreferenceAccessor

/** The app's default preference file (the packs screen and the map settings share it). */
class Preferences(context: Context) : PreferenceAccessor() {
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences? {
        return prefs
    }
}
