package app.action

/** An action kept to run later (WeakViewRunnable runs it while its view is alive). */
fun interface PendingAction {
    fun run()
}
