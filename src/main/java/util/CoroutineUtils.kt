package util

object CoroutineUtils {
    /** Discards a value (a log call's result). */
    fun ignore(value: Any?) {
    }
}
