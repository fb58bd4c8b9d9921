/*
 * Wraps a string so that equality, hash code and toString all follow only that value.
 */
package app.util

class NameKey(
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameKey) return false

        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
