package app.shared

import app.livedata.EventLiveData
import app.model.PackUiModel
import app.ui2.BaseViewModel

/**
 * Navigation requests of the packs screen: a pack to open as a content list, or a search text.
 * The screen observes them and starts the content list.
 */
class SharedViewModel : BaseViewModel() {
    val openPackEvent = EventLiveData<PackUiModel>()
    val searchEvent = EventLiveData<String>()

    fun openPack(pack: PackUiModel) {
        openPackEvent.setValue(pack)
    }

    fun searchPacks(query: String) {
        searchEvent.setValue(query)
    }
}
