package app.ui2

/**
 * An activity that can close itself with its own exit animation. Callers treat a Navigable as an
 * ExitHandler too (prepareExit before closing).
 */
interface Navigable : ExitHandler {
    fun finishWithAnimation()
}
