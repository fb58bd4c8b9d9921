/*
 * Read-only, serializable list over an enum's entries array, answering membership and index
 * lookups by ordinal in constant time.
 */
package app.util2

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    /**
     * True only when the array holds this exact constant at its ordinal position.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element
    override fun get(index: Int): T = entries.getOrNull(index) ?:
    throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Enum constants are distinct, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
