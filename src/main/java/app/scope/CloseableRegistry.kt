package app.scope

import sync.LockObject

/** Register of closeables with optional keying */
class CloseableRegistry {
    @Volatile private var closed: Boolean = false

    private val lock = LockObject()

    /** Closeables registered under a key */
    private val keyedCloseables: MutableMap<Any, AutoCloseable?> = mutableMapOf()

    /** Closeables registered without a key */
    private val closeables = mutableSetOf<AutoCloseable>()

    companion object {
        /** Closes [closeable] if it is not null, rethrowing failures as [RuntimeException] */
        @Suppress("NOTHING_TO_INLINE")
        inline fun closeQuietly(closeable: AutoCloseable?) {
            // The message lambda returns from closeQuietly itself, so a null closeable is skipped
            // instead of raising an exception.
            requireNotNull(closeable) { return }
            try {
                closeable.close()
            } catch (rethrow: Exception) {
                throw RuntimeException(rethrow)
            }
        }
    }
}
