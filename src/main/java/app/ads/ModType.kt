/*
 * Enumerates six content kinds, each with a numeric id, a folder name, a file extension, a pack
 * extension and an item limit, and looks them up by folder name.
 */
package app.ads

enum class ModType(
    val id: Int,
    val folderName: String,
    val extension: String,
    val packExtension: String,
    val maxItems: Int
) {
    /**
     * Each id equals the entry's ordinal, 0 to 5, so reordering entries breaks that match.
     */
    MAP(
        id = 0,
        folderName = "maps",
        extension = ".mcworld",
        packExtension = ".mcworld",
        maxItems = 10
    ),
    BUILDING(
        id = 1,
        folderName = "buildings",
        extension = ".mcaddon",
        packExtension = ".mcaddon",
        maxItems = 15
    ),
    ADDON(
        id = 2,
        folderName = "addons",
        extension = ".zip",
        packExtension = ".mcaddon",
        maxItems = 10
    ),
    TEXTURE(
        id = 3,
        folderName = "textures",
        extension = ".zip",
        packExtension = ".mcpack",
        maxItems = 10
    ),
    SKIN(
        id = 4,
        folderName = "skins",
        extension = ".png",
        packExtension = ".png",
        maxItems = 15
    ),
    SEED(
        id = 5,
        folderName = "seeds",
        extension = ".zip",
        packExtension = ".mcworld",
        maxItems = 10
    );

    companion object Lookup {
        /**
         * Scans values() linearly with an exact, case-sensitive comparison; an unknown name such
         * as "Maps" returns null instead of throwing.
         */
        fun findByFolder(key: String): ModType? {
            return ModType.values().find { it.folderName == key }
        }
    }
}
