/*
 * Supplies PreferenceAccessor with the private shared preferences file named main, opened once for
 * each instance.
 */
package app.content

import android.content.Context
import android.content.SharedPreferences
import app.prefs.core.PreferenceAccessor

class MainPreferences(context: Context) : PreferenceAccessor() {
    private val preferences: SharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE)
    override fun getPreferences(): SharedPreferences = preferences
}
