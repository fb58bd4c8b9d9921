/*
 * Describes a primitive type to the serialization framework. It has zero elements, is not nullable
 * and carries no annotations. Every per-element query therefore fails through error with
 * IllegalStateException, whatever the index or name. Two descriptors are equal when both serial
 * name and kind match, and hashCode mixes the same two fields, so equal descriptors hash alike.
 */
package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override val elementsCount: Int get() = 0
    override val isNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    /**
     * No index is valid, since elementsCount is 0; callers must check the element count before
     * asking about elements.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = error("Primitive descriptor does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")
    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")
    override fun getElementIndex(name: String): Int = error("Primitive descriptor does not have elements")
    override fun isElementOptional(index: Int): Boolean = error("Primitive descriptor does not have elements")
    override fun equals(other: Any?): Boolean =
        other is PrimitiveDescriptor &&
            other.serialName == serialName &&
            other.kind == kind

    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"

}
