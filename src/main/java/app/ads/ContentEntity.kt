/*
 * Gson-mapped record for one downloadable item. Its mod type decides both its remote URL and its
 * local file name, and price is the only field the shown methods change.
 */
package app.ads

import android.content.Context
import android.net.Uri

import com.google.gson.annotations.SerializedName

data class ContentEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("pack")
    val pack: Int?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("filesize")
    val fileSize: Double?,
    @SerializedName("support_version")
    val supportVersion: String?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("size")
    val size: List<Int>?,
    var favoriteInfo: FavoriteInfo?,
    var downloadInfo: DownloadInfo?,
    var isPurchased: Boolean?,
    var isInstalled: Boolean?,
    var mod: ModType?
) {
    /**
     * Only the MAP path adds its own slash after baseUrl; the others append directly. SKIN with
     * pack 3 and position 7 on baseUrl B gives BMASTER_PLUS/SKINS/DATA/3_7.png.
     */
    fun buildUrl(baseUrl: String): String {
        return when (mod) {
            ModType.MAP -> "$baseUrl/MCMAPS/MAPS/${pack}_${position}${mod!!.extension}"
            ModType.BUILDING -> "${baseUrl}MASTER_PLUS/BUILDINGS/DATA_V2/$pack${mod!!.extension}"
            ModType.SKIN -> "${baseUrl}MASTER_PLUS/SKINS/DATA/${pack}_${position}.png"
            else -> "${baseUrl}MASTER_PLUS/${mod?.folderName?.uppercase()}/DATA/${pack}_${position}${mod?.extension}"
        }
    }

    fun getFileUri(context: Context): Uri {
        // Files are placed in the app-specific external directory named content.
        val baseUri = Uri.fromFile(context.getExternalFilesDir("content"))
        val fileName = if (mod == ModType.BUILDING){
            //Pengecualian untuk modType.BUILDING
            "buildings_${pack}${mod!!.packExtension}"
        } else {
            "${mod?.folderName}_${pack}_${position}${mod?.packExtension}"
        }

        return Uri.withAppendedPath(baseUri, fileName)
    }

    fun resetPrice(){
        price = 160.0
    }

    fun hasPositivePrice(): Boolean {
        val def:Double = 0.0
        // A null price counts as 0, so the method returns false.
        val localPrice = price ?: def
        return localPrice > 0
    }
}
