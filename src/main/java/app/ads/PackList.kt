/*
 * Holds the id lists that Gson reads from JSON keys equal to the ModType folder names, and returns
 * the list for one type.
 */
package app.ads

import com.google.gson.annotations.SerializedName

data class PackList(
    @SerializedName("maps")      private val maps: List<Long>? = null,
    @SerializedName("buildings") private val buildings: List<Long>? = null,
    @SerializedName("addons")    private val addons: List<Long>? = null,
    @SerializedName("textures")  private val textures: List<Long>? = null,
    @SerializedName("skins")     private val skins: List<Long>? = null,
    @SerializedName("seeds")     private val seeds: List<Long>? = null,
) {
    fun idsFor(mod: ModType): List<Long> {
        // A key absent from the JSON stays null and becomes an empty list, so callers never get
        // null.
        return when (mod) {
            ModType.MAP -> this.maps
            ModType.BUILDING -> this.buildings
            ModType.ADDON -> this.addons
            ModType.TEXTURE -> this.textures
            ModType.SKIN -> this.skins
            ModType.SEED -> this.seeds
        } ?: emptyList()
    }
}
