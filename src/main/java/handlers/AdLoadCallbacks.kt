package handlers

/** The end of a backup interstitial show: closed or failed, the caller's flow goes on. */
class AdLoadCallbacks(private val doWhenDone: Runnable) {
    fun onClosed() {
        doWhenDone.run()
    }

    fun onFailed(error: String?) {
        doWhenDone.run()
    }
}
