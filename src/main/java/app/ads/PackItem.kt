/*
 * Describes an item with an id, a text value and its ModType, and maps each ModType to the full
 * array of its category enum; forMod only delegates to valuesofMod.
 */
package app.ads

interface PackItem {
    val id: Int
    val value: String
    val modType: ModType

    companion object ItemsByMod {
        fun valuesofMod(mod: ModType): Array<out PackItem> {
            return when (mod) {
                ModType.MAP -> MapCategory.values()
                ModType.BUILDING -> BuildingCategory.values()
                ModType.ADDON -> AddonCategory.values()
                ModType.TEXTURE -> TextureCategory.values()
                ModType.SKIN -> SkinCategory.values()
                ModType.SEED -> SeedCategory.values()
            }
        }

        fun forMod(mod: ModType): Array<out PackItem> = valuesofMod(mod)
    }
}
