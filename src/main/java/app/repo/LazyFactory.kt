package app.repo

import android.content.Context
import app.base.BaseApplication

/** The version of the installed game, which content must support to be shown. */
internal object LazyFactory {
    private const val GAME_PACKAGE = "com.mojang.minecraftpe"

    /** "major.minor" of the installed game, or "0.0" (no filter) when it is not installed. */
    fun getSupportVersionFilter(): String {
        val version = getSdkVersion(BaseApplication.instance!!)
        return if (version == 0) "0.0" else "${version / 1000}.${version % 1000}"
    }

    /** The installed game's version as major * 1000 + minor; 0 when it is not installed or unreadable. */
    fun getSdkVersion(context: Context): Int = try {
        val name = context.packageManager.getPackageInfo(GAME_PACKAGE, 0).versionName ?: ""
        val parts = name.split(".")
        parts[0].toInt() * 1000 + parts[1].toInt()
    } catch (e: Exception) {
        0
    }
}
