/*
 * Stores onboarding and prompt flags as booleans in the PreferencesStore, each read through its
 * own key with a paired mark method. The first-open flag defaults to true until it is marked
 * false, while the introduction and language flags default to false until marked true. The
 * rate-app state comes from a separate SharedPreferences file opened through the Context, and
 * share pending is the inverse of the stored shared flag.
 */
package repo

import android.content.Context
import app.prefs.PreferencesStore

class AppStateRepoImpl(
    private val context: Context,
    private val coreSharedPreferences: PreferencesStore
) : AppStateRepo {

    override fun isFirstOpen(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_first_open", true)
    }

    override fun markNotFirstOpen() {
        coreSharedPreferences.putBoolean("pref_is_first_open", false)
    }

    override fun isIntroductionDone(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_introduction_done", false)
    }

    override fun markIntroductionDone() {
        coreSharedPreferences.putBoolean("pref_is_introduction_done", true)
    }

    override fun isLanguageDone(): Boolean {
        return coreSharedPreferences.getBoolean("pref_is_language_done", false)
    }

    override fun markLanguageDone() {
        coreSharedPreferences.putBoolean("pref_is_language_done", true)
    }

    override fun isRateAppDue(): Boolean {
        // No method here writes this file, so the result changes only when other code stores
        // PREF_HAS_RATE_APP.
        val preferences = context.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE)
        return !preferences.getBoolean("PREF_HAS_RATE_APP", false)
    }

    override fun isSharePending(): Boolean {
        return !coreSharedPreferences.getBoolean("pref_shared", false)
    }

    override fun markShared() {
        coreSharedPreferences.putBoolean("pref_shared", true)
    }
}
