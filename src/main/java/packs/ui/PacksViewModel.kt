/*
 * Resolves one ModType from the key the fragment passes in and publishes its packs through
 * LiveData. The list is mapped at construction, and again on each loadPacks or refresh.
 */
package packs.ui

import androidx.lifecycle.MutableLiveData
import app.ads.ModType
import app.map.PackUiModelMapper
import app.model.PackUiModel
import app.ui2.BaseViewModel
import java.util.Locale

class PacksViewModel(
    modKey: String,
    private val packUiModelMapper: PackUiModelMapper,
) : BaseViewModel() {

    /**
     * The !! throws when no folder matches, so this view model cannot be built with an unknown
     * key.
     */
    val mod = ModType.findByFolder(modKey)!!
    val modTitle = mod.toDisplayTitle()
    val packs = MutableLiveData<List<PackUiModel>>()
    val buyResult = MutableLiveData<Boolean>()

    init {
        loadPacks()
    }

    fun loadPacks() {
        packs.value = packUiModelMapper.map(mod)
    }

    // The type's quick-filter lists (favourites, downloaded) are of this same type.
    val type get() = mod
    val favorites get() = mod

    fun refresh() = loadPacks()

    /**
     * "addons" becomes "Addons"; an empty or already capitalized name stays unchanged.
     */
    private fun ModType.toDisplayTitle(): String {
        return folderName.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
        }
    }
}
