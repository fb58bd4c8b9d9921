package app.collections

/** Map helpers for the saved-state store. */
object MapUtils {
    /** A mutable copy of [map] that keeps its iteration order. */
    fun <K, V> toLinkedMap(map: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
