package content.list

import app.ads.ModType
import app.ads.PackItem
import app.common.mapSuccess
import app.content.viewmodel.ActionDispatcher as CoinsResultMapperAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Picks a pack id for the current type and filter, then loads that page. Loading runs on IO, and
 * results reach the collector in the caller's context.
 */
internal suspend fun ContentListViewModel.getContentList() {
    // The "Premium" filter is requested with the fixed id 9999
    val packId = when (modType) {
        ModType.SEED -> if (filter == "Premium") 9999 else lookupPackId(
            ModType.SEED,
            filter
        )

        ModType.MAP -> lookupPackId(ModType.MAP, filter)
        // TEXTURE has no pack lookup, so any filter other than "Premium" sends a null pack id.
        ModType.TEXTURE -> if (filter == "Premium") 9999 else null
        ModType.SKIN -> if (filter == "Premium") 9999 else lookupPackId(
            ModType.SKIN,
            filter
        )

        ModType.BUILDING -> lookupPackId(ModType.BUILDING, filter)
        ModType.ADDON -> lookupPackId(ModType.ADDON, filter)
    }

    repo.loadContentList(
        type = modType,
        page = page,
        packId = packId,
        category = filter
    )
        .mapSuccess(CoinsResultMapperAction(this, 1))
        .flowOn(Dispatchers.IO)
        .collect(GetContentListCollector(this@getContentList))
}

/**
 * Returns null when the filter is null or no pack of this type has a matching value ("Premium" gives
 * the paid pack, 9999). If several packs match, the first one wins.
 */
private fun lookupPackId(
    modType: ModType,
    filter: String?
) = filter?.let {
    PackItem.valuesofMod(modType).find { pack ->
        pack.value == it
    }?.id ?: if (it == "Premium") 9999 else null
}
