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
     * Throws NullPointerException when modKey matches no mod folder.
     */
    private val mod = ModType.findModTypeByFolder(modKey)!!
    val modTitle = mod.toDisplayTitle()
    val packs = MutableLiveData<List<PackUiModel>>()

    init {
        loadPacks()
    }

    fun loadPacks() {
        packs.value = packUiModelMapper.map(mod)
    }

    /**
     * Uppercases only the first character, using Locale.ROOT so the result does not depend on the
     * device locale.
     */
    private fun ModType.toDisplayTitle(): String {
        return folderName.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
        }
    }
}
