package consent

/** Reads the app's list of test-device advertising ids (comma-separated) for the ad settings. */
object ConsentStringParser {
    fun parse(ids: String): List<String> = ids.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
