/*
 * Converts content between its stored entity form and its UI model. map(ContentEntity) builds a
 * thumbnail URL from the mod, pack and position on apiServiceProvider's base URL. It then applies
 * restricted-content rules read from remote config through a lazy ActionTask of kind 0. The
 * reverse direction copies fields one to one and can be reached through toEntity, toModel and
 * map(ContentUiModel).
 */
package app.map

import app.ads.ContentEntity
import app.ads.ModType
import app.ads.RestrictedContent
import app.content.sizes
import app.model.ContentUiModel
import app.repo.RemoteConfigRepo
import app.unsigned.Lazy2
import functions.LazyFactory
import mapping.ParticleComponent
import remote.ApiServiceProvider
import java.util.Locale

class MapTileMapper(
    private val apiServiceProvider: ApiServiceProvider,
    val remoteConfigRepo: RemoteConfigRepo
) :
    ParticleComponent(0) {

    /**
     * Nothing is read from remote config until map first touches config.value; kind 0 returns
     * remoteConfigRepo.restrictedContent of this mapper.
     */
    private val config: Lazy2<RestrictedContent> = LazyFactory.create(ActionTask(this, 0))

        fun toEntity(
            c: ContentUiModel
        ): ContentEntity {
            return ContentEntity(
                id = c.id,
                name = c.name,
                description = c.description,
                pack = c.pack,
                position = c.position,
                fileSize = c.fileSize,
                supportVersion = c.supportVersion,
                timestamp = c.timestamp,
                price = c.price,
                size = c.size,
                favoriteInfo = c.favoriteInfo,
                downloadInfo = c.downloadInfo,
                mod = c.mod,
                isPurchased = c.isPurchased,
                isInstalled = c.isInstalled
            )
        }

    fun map(
        model: ContentEntity
    ): ContentUiModel {
        val mod: ModType? = model.mod
        // Sets the URL scheme: MAP is 1, ADDON 2, SKIN 3, any other mod 0, and a null mod -1. Both
        // 0 and -1 take the else template, where a null mod puts the text null in the folder
        // segment. Example: a MAP item with pack 5 and position 2 gives base +
        // MCMAPS/IMG/5_2_0.jpg.
        val type: Int = mod?.let {
            when (it) {
                ModType.ADDON -> 2
                ModType.SKIN -> 3
                ModType.MAP -> 1
                else -> 0
            }
        } ?: -1
        val systemIconUrl = when (type) {
            1 -> "${apiServiceProvider.baseUrl}MCMAPS/IMG/${model.pack}_${model.position}_0.jpg"
            2 -> "${apiServiceProvider.baseUrl}MASTER_PLUS/${mod?.folderName?.uppercase(Locale.ROOT)}/IMAGES/${model.pack}_${model.position}.jpg"
            3 -> "${apiServiceProvider.baseUrl}MASTER_PLUS/SKINS/IMAGES/${model.pack}_${model.position}.png"
            else -> "${apiServiceProvider.baseUrl}MASTER_PLUS/${mod?.folderName?.uppercase(Locale.ROOT)}/IMAGES/${model.pack}_${model.position}_0.jpg"
        }
        val id = model.id
        // A null name or description becomes an empty string, so the case-insensitive contains
        // checks below always get non-null text.
        val name = model.name ?: ""
        val description = model.description ?: ""
        val pack = model.pack
        val position = model.position
        val fileSize = model.fileSize
        val supportVersion = model.supportVersion
        val timestamp = model.timestamp
        val price = model.price
        val sizes = model.sizes
        val downloadInfo = model.downloadInfo
        val favoriteInfo = model.favoriteInfo
        val isPurchased = model.isPurchased ?: false
        val isInstalled = model.isInstalled ?: false
        val contentMod = model.mod
        val content = ContentUiModel(
            id = id,
            name = name,
            description = description,
            pack = pack,
            position = position,
            thumbnailUrl = systemIconUrl,
            supportVersion = supportVersion,
            timestamp = timestamp,
            fileSize = fileSize,
            price = price,
            size = sizes,
            downloadInfo = downloadInfo,
            favoriteInfo = favoriteInfo,
            isPurchased = isPurchased,
            isInstalled = isInstalled,
            mod = contentMod
        )
        // Content matched by name or description gets the configured replacement image.
        val restricted = config.value
        val url = restricted.getImageUrl()
        // The rules apply only when the replacement URL is non-null and not blank; otherwise the
        // model is returned untouched.
        if (url?.isBlank() == false) {
            val names = restricted.getNames()
            // A case-insensitive match on any listed name is enough. A null names list counts as
            // no match, and the descriptions are tried next. If the descriptions are null or none
            // of them matches, the unchanged model is returned.
            val matches = names?.any { content.name.contains(it, ignoreCase = true) } ?: false
            if (!matches) {
                val descriptions = restricted.getDescriptions() ?: return content
                if (descriptions.none { content.description.contains(it, ignoreCase = true) }) return content
            }
            content.thumbnailUrl = url
            // Strict mode also marks the content as empty besides swapping the thumbnail; a null
            // flag counts as off.
            if (restricted.getEnabledStrictMode() == true) {
                content.isEmpty = true
            }
        }
        return content
    }

    /** The UI model's entity (the callers' other names for toEntity). */
    fun toModel(c: ContentUiModel): ContentEntity = toEntity(c)

    /**
     * Overloads map by parameter type, so the argument's static type picks the direction.
     */
    fun map(c: ContentUiModel): ContentEntity = toEntity(c)

    /** Each ContentEntity of the list as its UI model. */
    fun mapList(list: List<*>): List<ContentUiModel> = list.map { map(it as ContentEntity) }
}
