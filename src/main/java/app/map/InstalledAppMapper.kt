/*
 * Turns remote menu items into home-screen UI models. Unsupported entries are dropped, and so are
 * app entries whose package is already installed. Installation is checked through the application
 * context's PackageManager. Each kept item gets a fresh random UUID as its id, so mapping the same
 * list twice gives different ids.
 */
package app.map

import app.ads.HomeType
import app.ads.MenuItem
import app.model.HomeUiModel
import app.repo.RemoteConfigRepo
import mapping.ParticleComponent
import android.content.Context
import android.content.pm.PackageManager
import java.util.UUID

class InstalledAppMapper(
    private val applicationContext: Context,
    private val remoteConfigRepo: RemoteConfigRepo
) :
    ParticleComponent(0) {
    val context: Context get() = applicationContext
    val remoteConfig: RemoteConfigRepo get() = remoteConfigRepo
    fun mapMenuItems(list: List<MenuItem>) = map(list)
    fun map(list: List<MenuItem>): MutableList<HomeUiModel> {
        return list.mapNotNull {
            val type = it.type
            if (type == HomeType.UNSUPPORTED) {
                return@mapNotNull null
            }
            val data = it.data
            // App entries are only shown while the app is not installed.
            if (type == HomeType.APP && data != null) {
                val packageManager: PackageManager = applicationContext.packageManager
                try {
                    // If getPackageInfo succeeds, the app is installed and the item is dropped.
                    // NameNotFoundException falls through and keeps it. An APP item with null data
                    // skips the check and is kept.
                    packageManager.getPackageInfo(data, 0)
                    return@mapNotNull null
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            HomeUiModel(
                id = UUID.randomUUID().toString(),
                type = type,
                name = it.title,
                thumbnailUrl = it.image,
                data = it.data,
                isAd = it.showAds ?: false
            )
        }.toMutableList()
    }
}
