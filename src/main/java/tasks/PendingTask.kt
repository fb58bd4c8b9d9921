package tasks

/** A task kept for later. */
fun interface PendingTask {
    fun execute()
    fun perform() = execute()
}
