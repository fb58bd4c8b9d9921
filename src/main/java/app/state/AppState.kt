package app.state

/** Process-wide state flags. */
object AppState {
    /** Set once the purchase screen has been opened from a screen's subscription offer. */
    @JvmStatic
    var subscriptionOpened: Boolean = false
}
