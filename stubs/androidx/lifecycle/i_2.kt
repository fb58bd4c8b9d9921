// Stand-in for androidx.lifecycle's internal CoroutineLiveData (lifecycle-livedata), under the shrunk name
// coroutines.CoroutineAdapters.toLiveData and ScreenDependencySupplier use: a MediatorLiveData that runs its
// block runner [m] while it has active observers; k/i are the shrunk setValue/postValue.
package androidx.lifecycle

class i_2 : MediatorLiveData<Any?>() {
    @JvmField
    var m: e_2? = null

    override fun onActive() {
        super.onActive()
        m?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        m?.cancel()
    }

    fun k(value: Any?) = setValue(value)

    fun i(value: Any?) = postValue(value)
}
