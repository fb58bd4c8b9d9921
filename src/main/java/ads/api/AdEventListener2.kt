package ads.api

/** Events of a full-screen ad while it is shown. */
interface AdEventListener2 {
    fun onShown()

    fun onClosed()

    fun onFailed(error: String?)

    /** Same as [onClosed]; the network adapters report a close as dismissed. */
    fun onDismissed() = onClosed()

    /** Same as [onFailed]. */
    fun onError(error: String?) = onFailed(error)
}
