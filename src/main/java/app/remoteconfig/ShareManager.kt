package app.remoteconfig

/**
 * Told when the user taps "share" on the utility screen, before the share sheet opens. The code
 * gives it no further behaviour: the tap itself is logged by the screen.
 */
class ShareManager {
    fun onShareClicked() {}
}
