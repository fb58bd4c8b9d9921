/*
 * Supplies PreferenceAccessor with a private SharedPreferences store named "mini-ads", which is
 * opened once at construction and returned by every getPreferences call.
 */
package ads2

import android.content.Context
import android.content.SharedPreferences
import app.prefs.core.PreferenceAccessor

class AdPreferences2(context: Context) : PreferenceAccessor() {

    val prefs: SharedPreferences = context.getSharedPreferences("mini-ads", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences {
        return prefs
    }

}
