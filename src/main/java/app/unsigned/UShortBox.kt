/*
 * Wraps one UShort with value-based equality and ordering; the hash is the value's signed 16-bit
 * form, so 65535 hashes to -1.
 */
package app.unsigned

class UShortBox(val value: UShort) : Comparable<UShortBox> {

    override fun compareTo(other: UShortBox) = value.compareTo(other.value)

    override fun equals(other: Any?) = other is UShortBox && value == other.value

    override fun hashCode() = value.toShort().toInt()

    override fun toString(): String = this.value.toString()

}
