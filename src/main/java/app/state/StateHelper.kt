package app.state

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * Saves a StateStore: its keys and values go into the bundle as two parallel lists, "keys" and
 * "values" (the saved-state layout of a SavedStateHandle).
 */
class StateHelper(private val store: StateStore) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val keys = ArrayList<String>(store.values.size)
        val values = ArrayList<Any?>(store.values.size)
        for ((key, value) in store.values) {
            keys.add(key)
            values.add(value)
        }
        return Bundle().apply {
            putStringArrayList("keys", keys)
            putSerializable("values", values)
        }
    }
}
