package preferences

import android.content.Context
import android.content.SharedPreferences
import app.prefs.core.PreferenceAccessor

/**
 * The shared "common" preference file: holds pref_language_code (LocaleManager, language screen).
 */
class CommonPreferences(context: Context) : PreferenceAccessor() {

    private val prefs: SharedPreferences = context.getSharedPreferences("common", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs
}
