package app.ads

/**
 * The packs (categories) of each mod type, as listed on the packs screen. id is the pack number
 * the content server files items under; value is the category name sent as "category" and used as
 * the local catalogue's file name.
 */
enum class MapCategory(override val id: Int, override val value: String) : PackItem {
    ADVENTURE(1, "Adventure"),
    SURVIVAL(2, "Survival"),
    PARKOUR(3, "Parkour"),
    PUZZLE(4, "Puzzle"),
    MINIGAME(5, "Minigame"),
    CREATION(6, "Creation");

    override val modType: ModType get() = ModType.MAP
}

enum class BuildingCategory(override val id: Int, override val value: String) : PackItem {
    HOUSES(1, "Houses"),
    CASTLES(2, "Castles"),
    MODERN(3, "Modern"),
    MEDIEVAL(4, "Medieval");

    override val modType: ModType get() = ModType.BUILDING
}

enum class AddonCategory(override val id: Int, override val value: String) : PackItem {
    MOBS(1, "Mobs"),
    WEAPONS(2, "Weapons"),
    VEHICLES(3, "Vehicles"),
    FURNITURE(4, "Furniture");

    override val modType: ModType get() = ModType.ADDON
}

enum class TextureCategory(override val id: Int, override val value: String) : PackItem {
    REALISTIC(1, "Realistic"),
    SIMPLE(2, "Simple"),
    SHADERS(3, "Shaders");

    override val modType: ModType get() = ModType.TEXTURE
}

enum class SkinCategory(override val id: Int, override val value: String) : PackItem {
    BOYS(1, "Boys"),
    GIRLS(2, "Girls"),
    ANIMALS(3, "Animals"),
    HEROES(4, "Heroes");

    override val modType: ModType get() = ModType.SKIN
}

enum class SeedCategory(override val id: Int, override val value: String) : PackItem {
    VILLAGE(1, "Village"),
    ISLAND(2, "Island"),
    TEMPLE(3, "Temple");

    override val modType: ModType get() = ModType.SEED
}
