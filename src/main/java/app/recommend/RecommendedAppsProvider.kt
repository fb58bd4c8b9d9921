package app.recommend

import android.content.Context
import android.content.pm.PackageManager
import app.remoteconfig.RemoteConfigSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mini.moon.recommendation.ItemRecommendedApp

/**
 * The recommended apps: the JSON list the remote config holds under [configKey], in config order,
 * less the apps installed on this device. A blank or unreadable value gives no apps.
 */
class RecommendedAppsProvider(private val context: Context, private val configKey: String) {

    fun getApps(): List<ItemRecommendedApp> {
        val json = RemoteConfigSource.getInstance().getString(configKey)
        if (json.isBlank()) return emptyList()
        val apps: List<ItemRecommendedApp> = try {
            Gson().fromJson(json, object : TypeToken<List<ItemRecommendedApp>>() {}.type)
        } catch (e: Exception) {
            return emptyList()
        }
        return apps.filter { !isInstalled(it.packageName) }
    }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
