package app.state

import androidx.lifecycle.MediatorLiveData

/** A source of a current state value, copied into a MediatorLiveData on refresh. */
interface StateSource {
    fun currentState(): Any?

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun refresh(source: StateSource, target: MediatorLiveData<*>) {
            (target as MediatorLiveData<Any?>).value = source.currentState()
        }
    }
}
