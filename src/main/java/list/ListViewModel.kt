package list

import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel

/** A view model holding one list of items. */
class ListViewModel : BaseViewModel() {
    val items = ItemsLiveData()

    class ItemsLiveData : MutableLiveData<List<*>>() {
        /** Replaces the items; returns them. */
        fun update(list: List<*>): List<*> {
            value = list
            return list
        }
    }
}
