package app.map

import android.content.Context
import app.repo.RemoteConfigRepo
import prefs.Preferences

/**
 * Holds the context, remote config and preferences, and declares no members of its own.
 */
class MapSettings(
    private val applicationContext: Context,
    private val remoteConfigRepo: RemoteConfigRepo,
    private val oneSharedPreferences: Preferences
)
