package app.ads

/** Names of background work: the gallery save's unique work name and tag, e.g. "mcpe_mods_<stamp>". */
object UrlBuilder {
    @JvmStatic
    fun buildUniqueName(prefix: String, stamp: String): String = prefix + "_" + stamp
}
